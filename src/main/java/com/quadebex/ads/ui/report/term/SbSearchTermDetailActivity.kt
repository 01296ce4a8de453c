/*
 * Shows one search query's daily results within an SB campaign group: header text, two action
 * buttons, a date-range label and two charts. initPage fills the views and wires listeners, then
 * observes the shared ChooseDateRangeViewModel and ends with requestData. Each range the view
 * model emits replaces dateRange, relabels the date view and calls requestData again. requestData
 * fetches the detail for the group id, query text and current dateRange, binds the summary bar and
 * stores the daily rows in dailyEvents. It then rebuilds both charts from those rows, passing
 * clicks, CPC and orders through scaleToBaseline against impressions or cost.
 */
package com.quadebex.ads.ui.report.term

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.ads.ui.DateRange
import app.ads.ui.formatRangeLabel
import app.util.DateRangeBarBinder
import app.util.isLastDigitThree
import app.util.isSecondDigitTwo
import app.util.scaleToBaseline
import ads.api.AdsQueries
import app.chart.ChartValueFormatter
import app.chart.CombinedChartHelper
import app.chart.LineChartHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import searchterm.NoOpClickListener
import searchterm.SbSearchTermDetailActionListener
import searchterm.SbSearchTermDetailCostSummary
import searchterm.SbSearchTermDetailEventSummary
import searchterm.SbSearchTermDetailEventTitle

/**
 * The Autowired fields below are filled from the route's extras under the given names; being
 * lateinit, they must be set before initPage reads them, or access throws.
 */
@Route(path = "/sb/searchTerm/detail")
class SbSearchTermDetailActivity : BaseActivity(R.layout.activity_sb_search_term_detail) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Autowired(name = "sbCampaignInfo")
    lateinit var sbCampaignInfo: SbCampaignSummaryVo

    @Autowired(name = "queryText")
    lateinit var queryText: String

    @Autowired(name = "dateRange")
    lateinit var dateRange: DateRange

    private lateinit var lineChartHelper: LineChartHelper
    private lateinit var combinedChartHelper: CombinedChartHelper

    val dateRangeViewModel: ChooseDateRangeViewModel by viewModels()

    /**
     * Public field holding the latest daily rows; null until the first response arrives and
     * replaced on every later one.
     */
    @JvmField
    var dailyEvents: List<SpDailyEventsVo>? = null

    override fun initPage(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.search_term_header_tv_campaign).text = sbCampaignInfo.name.orEmpty()
        findViewById<TextView>(R.id.search_term_header_tv_group).text = sbCampaignInfo.neMainGroupName
        findViewById<TextView>(R.id.search_term_header_tv_text).text = getString(R.string.app_format_with_quote, queryText)
        // Both digit checks on neMainGroupType must pass for the ASIN variant: export sends action
        // code 1 and the negative button does nothing. Otherwise export sends code 2 and negative
        // sends code 3.
        if (sbCampaignInfo.neMainGroupType.isSecondDigitTwo() && sbCampaignInfo.neMainGroupType.isLastDigitThree()) {
            findViewById<TextView>(R.id.sb_std_tv_title).setText(R.string.search_asin_detail_title)
            findViewById<Button>(R.id.sb_std_btn_export).setText(R.string.search_asin_action_export)
            findViewById<Button>(R.id.sb_std_btn_export).setOnClickListener(SbSearchTermDetailActionListener(this, 1))
            findViewById<Button>(R.id.sb_std_btn_negative).setText(R.string.search_asin_action_negative)
            findViewById<Button>(R.id.sb_std_btn_negative).setOnClickListener(NoOpClickListener.getInstance())
        } else {
            findViewById<TextView>(R.id.sb_std_tv_title).setText(R.string.search_term_detail_title)
            findViewById<Button>(R.id.sb_std_btn_export).setText(R.string.search_term_action_export)
            findViewById<Button>(R.id.sb_std_btn_export).setOnClickListener(SbSearchTermDetailActionListener(this, 2))
            findViewById<Button>(R.id.sb_std_btn_negative).setText(R.string.search_term_action_negative)
            findViewById<Button>(R.id.sb_std_btn_negative).setOnClickListener(SbSearchTermDetailActionListener(this, 3))
        }
        // Action code 0 is used for taps on the date-range label.
        findViewById<TextView>(R.id.sb_std_tv_date_range).setOnClickListener(
            SbSearchTermDetailActionListener(
                this, 0
            )
        )
        // The label is relabelled after dateRange is replaced and before requestData, because
        // requestData reads the dateRange field rather than the emitted value.
        dateRangeViewModel.dateRange.observe(this) {
            dateRangeViewModel.dismiss()
            dateRange = it
            findViewById<TextView>(R.id.sb_std_tv_date_range).text = dateRange.formatRangeLabel(this)
            requestData()
        }
        // The initial label comes from the routed range, before any value from the view model.
        findViewById<TextView>(R.id.sb_std_tv_date_range).text = dateRange.formatRangeLabel(this)

        // One formatter instance is shared by the line chart and the combined chart.
        val formatter = ChartValueFormatter(SbSearchTermDetailEventTitle(this))

        lineChartHelper = LineChartHelper(
            findViewById<LineChart>(R.id.sb_std_line_chart),
            valueFormatter = formatter
        )

        // The combined chart also receives the two indicator images for its left and right line
        // axes.
        combinedChartHelper = CombinedChartHelper(
            findViewById<CombinedChart>(R.id.sb_std_combined_chart),
            backgroundBottomBorder = 8F,
            lineLeftAxis = findViewById<ImageView>(R.id.sb_std_img_indicator_left),
            lineRightAxis = findViewById<ImageView>(R.id.sb_std_img_indicator_right),
            valueFormatter = formatter
        )

        requestData()
    }

    private fun requestData() {
        requestAsLiveData {
            AdsQueries.service.getSbSearchTermDetail(
                AdsQueries.withDateRange(
                    mapOf("groupId" to sbCampaignInfo.neMainGroupId, "queryText" to queryText),
                    dateRange
                )
            )
        }.observeWithLoading(this) {
            // A null response body throws IllegalStateException here, so nothing below runs with
            // missing data.
            val detail = checkNotNull(it)

            DateRangeBarBinder.bind(
                findViewById(R.id.sb_std_v_major),
                supportFragmentManager,
                detail.index,
                true
            )

            val daily = detail.daily
            dailyEvents = daily

            // Clearing first keeps repeated requests, such as after a range change, from stacking
            // old series onto new ones.
            lineChartHelper.dataSets.clear()

            val eventSummary = SbSearchTermDetailEventSummary(this)

            // Impressions are the base list. Clicks and CPC go through scaleToBaseline with it as
            // receiver, while each entry's attached summary is still built from the raw daily row.
            val impressions = daily.map { value -> value.impressions.toBigDecimal() }
            val scaledClicks = impressions.scaleToBaseline(daily.map { value -> value.clicks.toBigDecimal() })
            val scaledCpc = impressions.scaleToBaseline(daily.map { value -> value.cpc })

            // The x value is the day's position in daily, so three days give x values 0, 1 and 2.
            // The impression y values are plotted unchanged.
            lineChartHelper.addDataSet(
                R.string.app_term_impression, R.color.orange_ff8634,
                daily.mapIndexed { index, value ->
                    Entry(index.toFloat(), value.impressions.toFloat(), eventSummary(value))
                }
            )

            // Indexing daily by position assumes scaleToBaseline returns exactly one value per
            // day, in the same order.
            lineChartHelper.addDataSet(
                R.string.app_term_click, R.color.orange_f3d028,
                scaledClicks.mapIndexed { index, value ->
                    Entry(index.toFloat(), value.toFloat(), eventSummary(daily[index]))
                }
            )

            lineChartHelper.addDataSet(
                R.string.app_term_cpc, R.color.blue_2876ff,
                scaledCpc.mapIndexed { index, value ->
                    Entry(index.toFloat(), value.toFloat(), eventSummary(daily[index]))
                }
            )

            // Series are only drawn once refresh is called, after all three have been added.
            lineChartHelper.refresh()

            // The combined chart is cleared for the same reason as the line chart's data sets.
            combinedChartHelper.clear()

            val costSummary = SbSearchTermDetailCostSummary(this)

            // Cost is the receiver here and order counts are the argument. The cost bars below use
            // the raw cost values.
            val scaledOrders = daily.map { value -> value.cost }.scaleToBaseline(
                daily.map { value -> value.order.toBigDecimal() }
            )

            combinedChartHelper.addBarDataSet(
                R.string.app_term_cost, R.color.blue_76d6fc,
                daily.mapIndexed { index, value ->
                    BarEntry(index.toFloat(), value.cost.toFloat(), costSummary(value))
                }
            )
            // Conversion line points attach the same cost summary as the bars for that day, taken
            // from the raw row.
            combinedChartHelper.addLineDataSet(
                R.string.app_term_conversion, R.color.blue_brand_deep,
                scaledOrders.mapIndexed { index, value ->
                    Entry(index.toFloat(), value.toFloat(), costSummary(daily[index]))
                }
            )

            // Refresh runs only after both the bar series and the line series are in place.
            combinedChartHelper.refresh()
        }
    }
}
