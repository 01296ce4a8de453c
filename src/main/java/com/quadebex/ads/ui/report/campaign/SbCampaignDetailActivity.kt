/*
 * Shows the report for one campaign handed in through the router as sbCampaignInfo plus a
 * DateRange. The report has a header of campaign details, a bid strategy section that switches
 * between read-only and edit, and a combined chart of impressions and conversions filtered by
 * placement. initPage wires the charts and click handlers, then seeds the view model's dateRange.
 * Each emission of that range stores it, refreshes the label and reruns requestCampaignInfo, the
 * fetchSbCampaignData request and requestPositionalData. Fields such as placement, editMode and
 * optimizeSelected are shared with the click listeners that receive this activity, and editMode
 * drives how the bid section renders.
 */
package com.quadebex.ads.ui.report.campaign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.observe
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.quadebex.ads.repo.entity.vo.SbCampaignDailyIndexVo
import com.quadebex.ads.repo.entity.vo.SbCampaignDetailVo
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.util.ui.observeSilently as observeResult
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import ads.api.AdsQueries
import app.report.campaign.CampaignDetailBinder
import app.report.campaign.DailyEventTextProvider
import app.report.campaign.GroupToggleClickListener
import app.report.campaign.SbCampaignDetailClickListener
import app.report.campaign.fetchSbCampaignData
import app.report.campaign.SbDailyEventsAxisFormatter
import app.report.campaign.SbDailyEventsPairFormatter
import app.report.campaign.SbPercentChangeHandler
import app.chart.ChartValueFormatter
import app.chart.CombinedChartHelper
import app.chart.LineChartHelper
import app.click.ClickDispatcher
import app.ads.ui.DateRange
import common.formatAmount
import common.formatAmountDefaults
import common.formatInt
import common.formatLong
import common.formatRangeLabel
import common.reformatDateDefaults
import common.requireAdsProfile
import app.util.isLastDigitTwo
import app.util.navigateFromActivity
import app.util.scaleToBaseline
import livedata.unwrap
import numbers.orZero
import styling.ViewColorHelper
import selection.SelectionGroup
import views.ViewUtils
import java.math.BigDecimal

@Route(path = "/sb/campaign/detail")
class SbCampaignDetailActivity : BaseActivity(R.layout.activity_sb_campaign_detail) {

    companion object {
        const val placeholder = 0
    }

    @Autowired(name = "sbCampaignInfo")
    lateinit var sbCampaignInfo: SbCampaignSummaryVo

    @Autowired(name = "dateRange")
    lateinit var dateRange: DateRange

    lateinit var lineChartHelper: LineChartHelper
    lateinit var combinedChartHelper: CombinedChartHelper

    @JvmField var previousDailyEvents: List<SpDailyEventsVo>? = null
    lateinit var positionalCombinedChartHelper: CombinedChartHelper
    /**
     * Holds the daily rows of the latest placement response; it stays null until the first
     * response arrives.
     */
    var dailyEvents: List<SpDailyEventsVo>? = null

    /**
     * Whether the optimize option is painted as chosen; it is reassigned from the campaign's
     * bidOptimization on every editMode emission and drawn by updateOptimizeMultiplyState.
     */
    @JvmField var optimizeSelected = false

    val viewModel: ChooseDateRangeViewModel by viewModels()
    /**
     * Current placement filter, one of the three strings offered by the placement ClickDispatcher;
     * requestPositionalData sends it with the query and turns it into the chart label.
     */
    @JvmField var placement = "ALL"
    /**
     * False means read-only and true means editing for the bid strategy section;
     * requestCampaignInfo observes it and re-renders that section on each change.
     */
    @JvmField val editMode = MutableLiveData(false)

    override fun initPage(savedInstanceState: Bundle?) {
        // The three strings offered here are exactly the ones getPlacementLabel recognizes.
        findViewById<TextView>(R.id.sb_campaign_detail_tv_chart_placement).setOnClickListener(
            ClickDispatcher(this, arrayOf("ALL", "Top of Search", "Other Placements"))
        )

        // The line chart and the main combined chart share this one formatter built on
        // DailyEventTextProvider.
        val dailyEventsTextProvider = DailyEventTextProvider(this)
        val dailyEventsValueFormatter = ChartValueFormatter(dailyEventsTextProvider)

        lineChartHelper = LineChartHelper(
            lineChart = findViewById<LineChart>(R.id.sb_campaign_detail_line_chart),
            valueFormatter = dailyEventsValueFormatter,
        )

        combinedChartHelper = CombinedChartHelper(
            combinedChart = findViewById<CombinedChart>(R.id.sb_campaign_detail_combined_chart),
            backgroundBottomBorder = 8f,
            lineLeftAxis = findViewById<ImageView>(R.id.sb_campaign_detail_img_indicator_left),
            lineRightAxis = findViewById<ImageView>(R.id.sb_campaign_detail_img_indicator_right),
            valueFormatter = dailyEventsValueFormatter
        )

        val positionalTextProvider = SbDailyEventsAxisFormatter(this)
        // The placement chart gets its own SbDailyEventsAxisFormatter instead of the shared
        // formatter, so its value text is produced differently from the other two charts.
        positionalCombinedChartHelper = CombinedChartHelper(
            combinedChart = findViewById<CombinedChart>(R.id.sb_campaign_detail_combined_chart_position),
            backgroundBottomBorder = 8f,
            lineLeftAxis = findViewById<ImageView>(R.id.sb_campaign_detail_img_indicator_left_position),
            lineRightAxis = findViewById<ImageView>(R.id.sb_campaign_detail_img_indicator_right_position),
            valueFormatter = positionalTextProvider
        )

        // Edit/save button for the bid strategy, wrapped in a 50 ms debounced click;
        // SbPercentChangeHandler receives this activity, whose editMode decides whether the label
        // reads edit or save.
        ViewUtils.setDebouncedClick(
            findViewById<TextView>(R.id.sb_campaign_detail_tv_edit_bid),
            50L,
            SbPercentChangeHandler(this)
        )

        // The optimize row, the multiply row and the date label share
        // SbCampaignDetailClickListener and are told apart by the codes 1, 2 and 0.
        findViewById<ConstraintLayout>(R.id.sb_campaign_detail_cs_optimize)
            .setOnClickListener(SbCampaignDetailClickListener(this, 1))

        val percentDecrease = findViewById<TextView>(R.id.sb_campaign_detail_tv_percent_decrease)
        val percentIncrease = findViewById<TextView>(R.id.sb_campaign_detail_tv_percent_increase)
        // Groups the decrease and increase options; each view gets a GroupToggleClickListener over
        // the same group, so clicks act on the pair together.
        val selectionGroup = SelectionGroup(percentDecrease, percentIncrease)
        findViewById<ConstraintLayout>(R.id.sb_campaign_detail_cs_multiply)
            .setOnClickListener(SbCampaignDetailClickListener(this, 2))

        selectionGroup.views.forEach { view ->
            view.setOnClickListener(GroupToggleClickListener(selectionGroup, view, 1))
        }

        findViewById<TextView>(R.id.sb_campaign_detail_tv_date_range)
            .setOnClickListener(SbCampaignDetailClickListener(this, 0))
        findViewById<TextView>(R.id.sb_campaign_detail_tv_date_range).text =
            formatRangeLabel(dateRange, this)

        // Setting the value before observing means the observer fires once when the activity
        // becomes active, and that run performs the first load; without it nothing would load
        // until a new range was picked.
        this.viewModel.dateRange.value = dateRange
        this.viewModel.dateRange.observe(this) { range ->
            this.viewModel.refresh()
            // Stored before the requests below because requestCampaignInfo and
            // requestPositionalData read dateRange from this field, not from the lambda argument.
            this.dateRange = range
            findViewById<TextView>(R.id.sb_campaign_detail_tv_date_range).text =
                formatRangeLabel(dateRange, this)

            requestCampaignInfo()
            // This request's result is bound by CampaignDetailBinder; the three requests run
            // independently, and nothing orders their responses.
            requestAsLiveData { fetchSbCampaignData(this) }
                .observeResult(this, onSuccess = CampaignDetailBinder(this))

            requestPositionalData()
        }

        // The request code 1002 passed here must match the branch in onActivityResult, or the
        // result is ignored.
        ViewUtils.setDebouncedClick(findViewById<Button>(R.id.sb_campaign_detail_btn_batch_update_bid), 100L) {
            navigateFromActivity("/group/batchChangeBid", mapOf("sbCampaignInfo" to sbCampaignInfo), 1002)
        }
    }

    /**
     * Loads campaign detail for the current dateRange and fills the header, budget and search-term
     * rows, then rebuilds the editMode observer so that it closes over this response.
     */
    fun requestCampaignInfo() {
        requestAsLiveData {
            AdsQueries.service.getCampaignDetail(
                AdsQueries.withDateRange(mapOf("campaignId" to sbCampaignInfo.id), dateRange)
            )
        }.observeResult(this) { result: SbCampaignDetailVo? ->
            val vo = checkNotNull(result)
            // A null result fails checkNotNull and throws inside the observer; a null name shows
            // as an empty string.
            findViewById<TextView>(R.id.sb_campaign_detail_tv_name).text = vo.campaignName ?: ""

            findViewById<TextView>(R.id.sb_campaign_detail_tv_campaign_type).text =
                getString(R.string.campaign_detail_campaign_type, getString(R.string.campaign_type_sb))
            // isLastDigitTwo on neMainGroupType selects the keyword label; any other value gets
            // the targeting label.
            findViewById<TextView>(R.id.sb_campaign_detail_tv_target_type).text = getString(
                R.string.campaign_detail_target_type,
                getString(
                    if (vo.neMainGroupType.isLastDigitTwo()) R.string.sb_campaign_detail_targeting_type_keyword
                    else R.string.sb_campaign_detail_targeting_type_targeting
                )
            )
            // A missing end date shows the no-end-date string, while a missing start date is
            // passed to the format as null.
            findViewById<TextView>(R.id.sb_campaign_detail_tv_lifecycle).text = getString(
                R.string.campaign_detail_lifecycle,
                vo.startDate?.reformatDateDefaults(),
                vo.endDate?.reformatDateDefaults() ?: getString(R.string.campaign_detail_no_end_date)
            )
            // The out-of-budget note shows only when inBudget is false.
            findViewById<TextView>(R.id.sb_campaign_detail_tv_out_of_budget).visibility =
                if (!vo.inBudget) View.VISIBLE else View.GONE

            val currencySymbol = requireAdsProfile().currencySymbol
            // Only the exact budgetType "lifetime" gets the lifetime label; any other value, null
            // included, gets the daily label, and both carry the profile's currency symbol.
            findViewById<TextView>(R.id.sb_campaign_detail_tv_label_daily_budget).text = getString(
                if (vo.budgetType == "lifetime") R.string.sb_campaign_detail_budget_lifetime
                else R.string.campaign_detail_daily_budget,
                currencySymbol
            )
            findViewById<TextView>(R.id.sb_campaign_detail_tv_daily_budget).text =
                vo.budget.formatAmountDefaults()

            // The edit-budget dispatcher captures this response's vo, so it is replaced with fresh
            // data on every reload.
            findViewById<TextView>(R.id.sb_campaign_detail_tv_edit_daily_budget).setOnClickListener(
                ClickDispatcher(this, vo)
            )
            findViewById<TextView>(R.id.sb_campaign_detail_tv_search_term).text =
                getString(R.string.search_term_total_count, formatInt(vo.searchTerms))

            // Resets to read-only and drops observers added for an earlier response. After a date
            // change, only the closure over the newest vo renders; without removeObservers, every
            // past vo would repaint the section as well.
            editMode.value = false
            editMode.removeObservers(this)
            // editMode already holds a value, so this observer runs right away once the activity
            // is active, and again on each toggle.
            editMode.observe(this) {
                // Reassigned from the response on every emission, so toggling edit mode shows the
                // saved choice again: a bidOptimization of 1 selects optimize, and anything else
                // selects multiply.
                optimizeSelected = vo.bidOptimization == 1
                updateOptimizeMultiplyState()

                // switch the bid strategy controls between edit and read-only state
                if (editMode.unwrap) {
                    findViewById<TextView>(R.id.sb_campaign_detail_tv_edit_bid).setText(R.string.sb_campaign_detail_bid_strategy_action_save)
                    ViewUtils.setVisibility(
                        findViewById<ImageView>(R.id.sb_campaign_detail_img_optimize),
                        findViewById<ImageView>(R.id.sb_campaign_detail_img_multiply),
                        visibility = View.VISIBLE
                    )
                } else {
                    findViewById<TextView>(R.id.sb_campaign_detail_tv_edit_bid).setText(R.string.sb_campaign_detail_bid_strategy_action_edit)
                    ViewUtils.setVisibility(
                        findViewById<ImageView>(R.id.sb_campaign_detail_img_optimize),
                        findViewById<ImageView>(R.id.sb_campaign_detail_img_multiply),
                        visibility = View.GONE
                    )
                }


                // orZero makes a null multiplier count as zero, and zero hides every multiplier
                // view in both modes. signum, not ==: equals also compares the scale (0.00 != 0).
                if (vo.bidMultiplier.orZero.signum() == 0) { // no multiplier: hide all multiplier views
                    ViewUtils.setVisibility(
                        findViewById<View>(R.id.sb_campaign_detail_v_divider_multiply),
                        findViewById<TextView>(R.id.sb_campaign_detail_tv_multiply_effect),
                        findViewById<ConstraintLayout>(R.id.sb_campaign_detail_cs_multiply_edit),
                        visibility = View.GONE
                    )
                } else {
                    // Editing hides the read-only label and its divider and shows the input row
                    // instead.
                    if (editMode.unwrap) { // change label view to editable view
                        ViewUtils.setVisibility(findViewById<ConstraintLayout>(R.id.sb_campaign_detail_cs_multiply_edit), visibility = View.VISIBLE)
                        ViewUtils.setVisibility(
                            findViewById<View>(R.id.sb_campaign_detail_v_divider_multiply),
                            findViewById<TextView>(R.id.sb_campaign_detail_tv_multiply_effect),
                            visibility = View.GONE
                        )

                        // bind percent selection group when editable
                        val percentViews = arrayOf(
                            findViewById<TextView>(R.id.sb_campaign_detail_tv_percent_decrease),
                            findViewById<TextView>(R.id.sb_campaign_detail_tv_percent_increase)
                        )
                        val stateSetters = linkedMapOf<String, (View, Boolean) -> Unit>(
                            "enable" to { view, state -> view.isEnabled = state },
                            "select" to { view, state -> view.isSelected = state },
                            "clickable" to { view, state -> view.isClickable = state },
                            "focusable" to { view, state -> view.isFocusable = state },
                            "check" to { view, state -> (view as? Checkable)?.isChecked = state }
                        )

                        // fill field with campaign's multiplier
                        findViewById<EditText>(R.id.sb_campaign_detail_edt_percent).setText(
                            vo.bidMultiplier?.abs()?.let { n -> formatAmount(n, true) }
                        )
                        // A positive multiplier selects increase and a negative one selects
                        // decrease, since zero returned through the branch above; for example, -15
                        // puts 15 in the field via abs and selects decrease.
                        val selectView =
                            if (vo.bidMultiplier.orZero > BigDecimal.ZERO) findViewById<TextView>(R.id.sb_campaign_detail_tv_percent_increase)
                            else findViewById<TextView>(R.id.sb_campaign_detail_tv_percent_decrease)
                        if (!percentViews.contains(selectView)) {
                            throw IllegalArgumentException("Target view is not in the group, please check again!")
                        }
                        // select the option matching the multiplier's sign and deselect the other
                        val select = stateSetters["select"]
                        // Only the select setter from the map is applied: selectView is marked
                        // selected and the other option cleared, so exactly one of the two ends up
                        // selected.
                        if (select != null) {
                            select(selectView, true)
                            for (view in percentViews) {
                                if (view != selectView) {
                                    select(view, false)
                                }
                            }
                        }
                    } else {
                        // Read-only mode shows the label, which joins the increase or decrease
                        // text, the formatted absolute value and a percent sign; for example, a
                        // multiplier of 20 becomes the increase text, 20 and "%".
                        ViewUtils.setVisibility(findViewById<ConstraintLayout>(R.id.sb_campaign_detail_cs_multiply_edit), visibility = View.GONE)
                        ViewUtils.setVisibility(
                            findViewById<View>(R.id.sb_campaign_detail_v_divider_multiply),
                            findViewById<TextView>(R.id.sb_campaign_detail_tv_multiply_effect),
                            visibility = View.VISIBLE
                        )

                        // fill label view with campaign's multiplier
                        findViewById<TextView>(R.id.sb_campaign_detail_tv_multiply_effect).text =
                            (if (vo.bidMultiplier.orZero > BigDecimal.ZERO) getString(R.string.batch_change_bid_option_percentage_increase) else getString(R.string.batch_change_bid_option_percentage_decrease)) +
                                    vo.bidMultiplier.orZero.abs().formatAmountDefaults() + "%"
                    }
                }
            }
        }
    }

    /**
     * Loads totals and daily rows for the current placement and dateRange and redraws the
     * placement chart; it runs on every date change and reads the placement field at call time.
     */
    fun requestPositionalData() {
        // The label is updated before the request, so it shows the new placement while the data is
        // still loading.
        findViewById<TextView>(R.id.sb_campaign_detail_tv_chart_placement).text =
            getPlacementLabel(placement)
        requestAsLiveData {
            AdsQueries.fetchPositionalData(sbCampaignInfo.id, placement, dateRange)
        }.observeResult(this) { result: SbCampaignDailyIndexVo? ->
            val vo = checkNotNull(result)
            // The totals fill the four summary figures, and the cost label carries the profile's
            // currency symbol.
            val totalEventsVo = vo.total
            findViewById<TextView>(R.id.sb_campaign_detail_tv_chart_impression).text =
                totalEventsVo.impressions.formatLong()
            findViewById<TextView>(R.id.sb_campaign_detail_tv_chart_click).text =
                totalEventsVo.clicks.formatLong()
            findViewById<TextView>(R.id.sb_campaign_detail_tv_chart_conversion).text =
                totalEventsVo.order.formatLong()

            findViewById<TextView>(R.id.sb_campaign_detail_tv_chart_label_cost).text = getString(
                R.string.app_format_with_unit,
                getString(R.string.app_term_cost),
                requireAdsProfile().currencySymbol
            )
            findViewById<TextView>(R.id.sb_campaign_detail_tv_chart_cost).text =
                totalEventsVo.cost.formatAmountDefaults()

            dailyEvents = vo.daily

            // Old data is cleared first so that series from a previous placement or range do not
            // linger beside the new ones.
            positionalCombinedChartHelper.clearData()
            val tooltipFormatter = SbDailyEventsPairFormatter(this)

            val baseImpressions = vo.daily.map { event -> BigDecimal.valueOf(event.impressions) }
            val baseOrders = vo.daily.map { event -> BigDecimal.valueOf(event.order) }
            // Orders are rescaled by scaleToBaseline with impressions as the baseline before being
            // drawn as the line; both lists come from vo.daily in the same order, so index i is
            // the same day in each.
            val scaledOrders = baseImpressions.scaleToBaseline(baseOrders)

            // One bar per day, at x equal to the day's index, with height equal to raw impressions
            // and the day's tooltip text attached.
            val entries = vo.daily.mapIndexed { i, event ->
                BarEntry(
                    i.toFloat(),
                    event.impressions.toFloat(),
                    tooltipFormatter(event)
                )
            }
            positionalCombinedChartHelper.setBars(
                R.string.app_term_impression,
                R.color.orange_light,
                entries
            )

            // The line points reuse the bars' x positions; the lookup vo.daily[i] relies on
            // scaledOrders having one value per day.
            positionalCombinedChartHelper.setLines(
                R.string.app_term_conversion,
                R.color.blue_brand_deep,
                scaledOrders.mapIndexed { i, v ->
                    Entry(i.toFloat(), v.toFloat(), tooltipFormatter(vo.daily[i]))
                }
            )

            // The chart is redrawn only after both series are set.
            positionalCombinedChartHelper.notifyData()
        }
    }

    /**
     * Paints exactly one of optimize or multiply as chosen, according to optimizeSelected: the
     * chosen row gets the brand color and the selected icon, and the other gets grey and the
     * normal icon.
     */
    fun updateOptimizeMultiplyState() {
        if (optimizeSelected) {
            ViewColorHelper.setBackgroundColor(
                findViewById<ConstraintLayout>(R.id.sb_campaign_detail_cs_optimize),
                color = R.color.blue_brand_deep
            )
            findViewById<ImageView>(R.id.sb_campaign_detail_img_optimize).setBackgroundResource(R.drawable.ic_option_selected)
            ViewColorHelper.setBackgroundColor(
                findViewById<ConstraintLayout>(R.id.sb_campaign_detail_cs_multiply),
                color = R.color.grey_e1e4eb
            )
            findViewById<ImageView>(R.id.sb_campaign_detail_img_multiply).setBackgroundResource(R.drawable.ic_option_normal)
        } else {
            ViewColorHelper.setBackgroundColor(
                findViewById<ConstraintLayout>(R.id.sb_campaign_detail_cs_multiply),
                color = R.color.blue_brand_deep
            )
            findViewById<ImageView>(R.id.sb_campaign_detail_img_multiply).setBackgroundResource(R.drawable.ic_option_selected)
            ViewColorHelper.setBackgroundColor(
                findViewById<ConstraintLayout>(R.id.sb_campaign_detail_cs_optimize),
                color = R.color.grey_e1e4eb
            )
            findViewById<ImageView>(R.id.sb_campaign_detail_img_optimize).setBackgroundResource(R.drawable.ic_option_normal)
        }
    }

    /**
     * Maps a placement string to its display label; matching is exact and case-sensitive against
     * the three dispatcher strings.
     */
    fun getPlacementLabel(placement: String): String {
        val labelId = when (placement) {
            "ALL" -> R.string.campaign_detail_placement_all
            "Top of Search" -> R.string.campaign_detail_placement_top
            "Other Placements" -> R.string.campaign_detail_placement_others
            else -> 0
        }
        return getString(labelId)
    }

    /**
     * Only request code 1002 is handled: when the batch bid screen returns OK, this screen also
     * returns OK and closes, and any other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

}
