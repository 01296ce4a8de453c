/*
 * Shows one sponsored-products campaign: an info card, event totals and a combined bar-and-line
 * chart of daily events for a chosen placement. initPage reads the campaign summary and starting
 * date range from the activity-scoped GroupDetailViewModel and then observes this fragment's own
 * date-range selection. Each selection reloads the campaign info, the campaign events, the chart
 * and the positional request. loadData starts the first load by posting the stored range into that
 * selection, so it depends on initPage having set dateRange. placementIndex is shared by the chart
 * query and the placement label.
 */
package com.quadebex.ads.ui.report.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.quadebex.ads.repo.entity.vo.SpCampaignDetailVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo
import com.quadebex.ads.ui.base.BaseLazyLoadFragment
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import app.zalsaria.PositionalEventsChartUpdater
import com.quadebex.ads.util.ui.observeSilently as observeNetwork
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import app.click.ClickDispatcher
import app.util.scaleToBaseline
import app.zalsaria.CampaignDetailRequestData
import app.zalsaria.CampaignIndexUpdater
import app.zalsaria.DailyEventsAxisFormatter
import app.zalsaria.DailyEventsChartDataProvider
import app.zalsaria.QueryCampaignDetail
import app.zalsaria.QueryCampaignEvents
import app.zalsaria.QueryCampaignPositionalEvents
import app.chart.CombinedChartHelper
import navigation.BackClickListener
import app.ads.ui.DateRange
import common.formatAmountDefaults
import common.formatLong
import common.formatRangeLabel
import common.reformatDateDefaults
import common.requireAdsProfile
import util.orZero
import app.ads.attributed.MajorChartHolder
import app.ui.recycler.OnRefreshListener

class CampaignDetailFragment : BaseLazyLoadFragment(R.layout.fragment_campaign_detail),
    OnRefreshListener {

    /**
     * Taken from the shared view model; its id keys every query this fragment sends.
     */
    lateinit var campaignInfo: SpCampaignSummaryVo

    /**
     * Current range, replaced on every selection and passed to the event and chart queries.
     */
    lateinit var dateRange: DateRange

    lateinit var dailyChart: MajorChartHolder

    /**
     * Built at the end of initPage; every chart response clears it, refills it and redraws it.
     */
    lateinit var combinedChartHelper: CombinedChartHelper

    /**
     * Daily rows from the latest chart response; stays null until the first one arrives.
     */
    @JvmField var dailyEvents: List<SpDailyEventsVo>? = null

    val dateRangeViewModel by viewModels<ChooseDateRangeViewModel>()

    val groupViewModel: GroupDetailViewModel by activityViewModels()

    /**
     * Selected placement id, sent to QueryCampaignPositionalEvents and shown through
     * placementLabel; it starts at the top placement (value 2).
     */
    @JvmField var placementIndex = PLACEMENT_TOP

    override fun initPage(savedInstanceState: Bundle?) {
        campaignInfo = groupViewModel.campaignSummary
        dateRange = groupViewModel.dateRange
        dailyChart = MajorChartHolder(requireView().findViewById<View>(R.id.major_ll_daily_chart))

        requireView().findViewById<TextView>(R.id.campaign_detail_tv_date_range)
            .setOnClickListener(BackClickListener(this))
        // Every emission, including the one posted by loadData, refreshes the label and reruns all
        // the requests below.
        dateRangeViewModel.selection.observe(this) {
            // A null selection throws IllegalStateException here, before anything reloads.
            dateRange = checkNotNull(it)

            requireView().findViewById<TextView>(R.id.campaign_detail_tv_date_range).text =
                formatRangeLabel(dateRange, requireActivity())
            dateRangeViewModel.dismiss()
            loadCampaignInfo()
            // The events result goes to CampaignIndexUpdater, which is given this fragment.
            groupViewModel.requestAsLiveData { QueryCampaignEvents(campaignInfo.id, dateRange).run() }
                .observeNetwork(this, onSuccess = CampaignIndexUpdater(this))
            loadChartData()
            requestAsLiveData { CampaignDetailRequestData(this).run() }
                .observeNetwork(this, onSuccess = PositionalEventsChartUpdater(this))
        }

        // Order in which the placements are offered for selection
        val placements = arrayOf(PLACEMENT_ALL, PLACEMENT_TOP, PLACEMENT_PRODUCT_PAGE, PLACEMENT_OTHERS)
        // Tapping the placement label hands the offered placements to ClickDispatcher together
        // with this fragment.
        requireView().findViewById<TextView>(R.id.campaign_detail_tv_chart_placement)
            .setOnClickListener(ClickDispatcher(this, placements))
        val combinedChart =
            requireView().findViewById<CombinedChart>(R.id.campaign_detail_combined_chart)
        val imgLeft = requireView().findViewById<ImageView>(R.id.campaign_detail_img_indicator_left)
        val imgRight =
            requireView().findViewById<ImageView>(R.id.campaign_detail_img_indicator_right)
        // The helper owns the chart and both indicator images; its x-axis labels come from
        // DailyEventsAxisFormatter built on this fragment.
        combinedChartHelper = CombinedChartHelper(
            combinedChart,
            false,
            8f,
            false,
            imgLeft,
            imgRight,
            false,
            DailyEventsAxisFormatter(this)
        )
    }

    /**
     * Assigning the value notifies the observer registered in initPage, so posting an unchanged
     * range still triggers a full reload.
     */
    override fun loadData() {
        dateRangeViewModel.selection.value = dateRange
    }

    /**
     * Requests the campaign detail and fills the info card; it runs again after each range change
     * and after the budget editor returns RESULT_OK.
     */
    fun loadCampaignInfo() {
        groupViewModel.requestAsLiveData { QueryCampaignDetail(campaignInfo.id).run() }
            .observeNetwork(this) {
                checkNotNull(it)
                requireView().findViewById<TextView>(R.id.campaign_info_tv_name).text = it.name
                requireView().findViewById<TextView>(R.id.campaign_info_tv_campaign_type).text =
                    getString(
                        R.string.campaign_detail_campaign_type,
                        getString(R.string.campaign_detail_campaign_type_sp)
                    )
                requireView().findViewById<TextView>(R.id.campaign_info_tv_target_type).text =
                    getString(
                        R.string.campaign_detail_target_type,
                        getString(
                            if ("auto" == it.targetingType) {
                                R.string.campaign_detail_target_type_auto
                            } else {
                                R.string.campaign_detail_target_type_manual
                            }
                        )
                    )
                requireView().findViewById<TextView>(R.id.campaign_info_tv_lifecycle).text =
                    getString(
                        R.string.campaign_detail_lifecycle,
                        reformatDateDefaults(it.startDate),
                        it.endDate?.let { endDate -> reformatDateDefaults(endDate) }
                            ?: getString(R.string.campaign_detail_no_end_date)
                    )
                requireView().findViewById<TextView>(R.id.campaign_info_tv_label_daily_budget).text =
                    getString(R.string.campaign_detail_daily_budget, requireAdsProfile().currencyCode)
                requireView().findViewById<TextView>(R.id.campaign_info_tv_daily_budget).text =
                    formatAmountDefaults(it.dailyBudget)
                // The out-of-budget marker shows for any inBudget value other than 1, for example
                // 0 or 2.
                requireView().findViewById<View>(R.id.campaign_info_tv_out_of_budget).isVisible = it.inBudget != 1

                // An unknown strategy leaves the text empty; newlines in the two sales strategy
                // strings are replaced by spaces so they read as one line.
                requireView().findViewById<TextView>(R.id.campaign_info_tv_bidding_strategy).text =
                    when (it.biddingStrategy) {
                        "manual" -> getString(R.string.sp_campaign_bidding_manual)
                        "autoForSales" -> getString(R.string.sp_campaign_bidding_auto_for_sales).replace(
                            "\n",
                            " "
                        )
                        "legacyForSales" -> getString(R.string.sp_campaign_bidding_legacy_for_sales).replace(
                            "\n",
                            " "
                        )
                        else -> ""
                    }
                // Each placement row shows the adjustment percentage whose predicate matches the
                // given key.
                requireView().findViewById<TextView>(R.id.campaign_info_tv_placement_top).setPlacementPercent(it, "placementTop")
                requireView().findViewById<TextView>(R.id.campaign_info_tv_placement_product_page).setPlacementPercent(it, "placementProductPage")

                // The edit-budget click is given this response's detail object.
                requireView().findViewById<TextView>(R.id.campaign_info_tv_edit_daily_budget).setOnClickListener(
                    ClickDispatcher(this, it)
                )
            }
    }

    /**
     * Updates the placement label, then queries the events for the current campaign, placement and
     * range, and fills the totals and the chart.
     */
    fun loadChartData() {
        requireView().findViewById<TextView>(R.id.campaign_detail_tv_chart_placement).text =
            placementLabel(placementIndex)

        groupViewModel.requestAsLiveData {
            QueryCampaignPositionalEvents(
                campaignInfo.id,
                placementIndex,
                dateRange
            ).run()
        }.observeNetwork(this) {
            checkNotNull(it)
            requireView().findViewById<TextView>(R.id.campaign_detail_tv_chart_impression).text =
                formatLong(it.total.impressions)
            requireView().findViewById<TextView>(R.id.campaign_detail_tv_chart_click).text =
                formatLong(it.total.clicks)
            requireView().findViewById<TextView>(R.id.campaign_detail_tv_chart_conversion).text =
                formatLong(it.total.order)
            requireView().findViewById<TextView>(R.id.campaign_detail_tv_chart_label_cost).text =
                getString(
                    R.string.app_format_with_unit,
                    getString(R.string.app_term_cost),
                    requireAdsProfile().currencyCode
                )
            requireView().findViewById<TextView>(R.id.campaign_detail_tv_chart_cost).text =
                formatAmountDefaults(it.total.cost)

            // Stored before the chart is rebuilt, so it always holds the rows now on screen.
            dailyEvents = it.daily
            // Clearing first keeps bars and lines from a previous range or placement out of the
            // new chart.
            combinedChartHelper.clear()
            val dataProvider = DailyEventsChartDataProvider(this)
            val impressions = it.daily.map { daily -> daily.impressions.toBigDecimal() }
            val sales = it.daily.map { daily -> daily.order.toBigDecimal() }
            // The line values are the order counts rescaled by scaleToBaseline against the
            // impression counts; index i of the result is paired with daily[i] below, so both
            // lists must be the same length.
            val conversions = impressions.scaleToBaseline(sales)
            // The x value is the row index, not a date: the third day of a range becomes x = 2.
            // Each entry carries the data provider's output for its day.
            val impressionBars = it.daily.mapIndexed { index, daily ->
                BarEntry(index.toFloat(), daily.impressions.toFloat(), dataProvider.invoke(daily))
            }
            combinedChartHelper.addBars(R.string.app_term_impression, R.color.orange_light, impressionBars)
            val conversionLine = conversions.mapIndexed { index, value ->
                Entry(index.toFloat(), value.toFloat(), dataProvider.invoke(it.daily[index]))
            }
            // The line uses the rescaled values but takes its entry data from the matching daily
            // row.
            combinedChartHelper.addLine(R.string.app_term_conversion, R.color.blue_brand_deep, conversionLine)
            combinedChartHelper.draw()
        }
    }

    /**
     * Maps a placement id to its label; any id other than 0 to 3 falls to resource id 0.
     */
    fun placementLabel(index: Int): String =
        getString(
            when (index) {
                PLACEMENT_ALL -> R.string.campaign_detail_placement_all
                PLACEMENT_PRODUCT_PAGE -> R.string.campaign_detail_placement_product_page
                PLACEMENT_TOP -> R.string.campaign_detail_placement_top
                PLACEMENT_OTHERS -> R.string.campaign_detail_placement_others
                else -> 0
            }
        )

    /**
     * Shows the percentage of the first adjustment whose predicate equals the key, or zero if none
     * matches. For example, with the key "placementTop" and adjustments [placementProductPage 20,
     * placementTop 50], the row shows 50.
     */
    fun TextView.setPlacementPercent(it: SpCampaignDetailVo, predicate: String) {
        text = getString(
            R.string.campaign_detail_placement_percentage,
            it.adjustments.firstNotNullOfOrNull {
                // Inside this lambda, it is the adjustment being checked, not the detail
                // parameter.
                if (predicate == it.predicate) it else null
            }?.percentage.orZero()
        )
    }

    /**
     * Only request code 2001 with RESULT_OK reloads, and it reloads the info card only, not the
     * chart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            loadCampaignInfo()
        }
    }

    /**
     * These ids are the values sent with the positional events query; their numeric order differs
     * from the order in which initPage offers the placements.
     */
    companion object {
        const val PLACEMENT_ALL = 0
        const val PLACEMENT_TOP = 2
        const val PLACEMENT_PRODUCT_PAGE = 1
        const val PLACEMENT_OTHERS = 3
    }
}
