/*
 * Shows a page for changing bids in bulk, with one switch per mode: default, absolute amount,
 * percentage, and suggested, suggested-start and suggested-end bid with an optional factor.
 * initPage builds a range label from the route extras and uses it in every mode's description. It
 * then builds three keep/decrease/increase groups for the suggested modes and wraps each switch in
 * a SwitchHelper in a fixed order. Next it attaches listeners that receive this activity and an
 * index, unchecks every switch, and starts a metadata request shown with a loading state.
 * onDismiss ends the page with RESULT_OK.
 */
package com.quadebex.ads.ui.report.group

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.zalsaria.AbsoluteBidSwitchController
import app.zalsaria.ZalsaRiaClickListener
import app.zalsaria.BatchHelperCheckedListener
import app.zalsaria.DefaultOptionFactory
import app.zalsaria.FetchMetaData
import app.zalsaria.PercentBidSwitchController
import app.zalsaria.PercentOptionClickListener
import app.zalsaria.ProfileMetaHandler
import app.zalsaria.SuggestBidSwitchController
import app.zalsaria.SuggestEndBidSwitchController
import app.zalsaria.SuggestStartBidSwitchController
import app.click.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import app.ads.ui.DateRange
import common.formatAmountDefaults as format
import common.requireAdsProfile
import app.util.navigateFromActivity
import selection.SelectionGroup
import java.math.BigDecimal

@Route(path = "/group/batchChangeBid")
class BatchChangeBidActivity: BaseActivity((R.layout.activity_batch_change_bid)),
    DialogInterface.OnDismissListener{

    /**
     * Filled in initPage in this order: default, absolute, percent, suggest, suggest start,
     * suggest end. A switch's listener index is its position here, so reordering the list changes
     * which index each switch reports.
     */
    lateinit var helpers: List<SwitchHelper>

    @JvmField var defaultHelper: SwitchHelper? = null

    @Autowired(name = "adGroup", required = false)
    @JvmField
    var adGroup: SpGroupInfoVo? = null

    @Autowired(name = "sbCampaignInfo", required = false)
    @JvmField
    var sbCampaignInfo: SbCampaignSummaryVo? = null

    @Autowired(name = "searchFilterType", required = false)
    @JvmField
    var searchFilterType: Int = 0

    @Autowired(name = "searchFilterId", required = false)
    @JvmField
    var searchFilterId: Long = 0

    /**
     * Together with searchFilterId, decides in initPage whether the range label says group or
     * filtered.
     */
    @Autowired(name = "searchCondition", required = false)
    @JvmField
    var searchCondition: ArrayList<SpFilterExpressionVo>? = null

    @Autowired(name = "dateRange", required = false)
    @JvmField
    var dateRange: DateRange? = null

    /**
     * lateinit, so reading it before initPage assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rangeString: String

    /**
     * valueOf(double) goes through Double.toString, so this is exactly 0.02 with scale 2, not the
     * binary expansion that new BigDecimal(0.02) would give.
     */
    @JvmField var minBidLimit: BigDecimal = BigDecimal.valueOf(0.02)
    /**
     * valueOf(long) gives 1000 with scale 0.
     */
    @JvmField var maxBidLimit: BigDecimal = BigDecimal.valueOf(1000)

    override fun initPage(savedInstanceState: Bundle?) {

        // The group label is used only when no filter id and no search condition came in. For
        // example, searchFilterId 5, or a non-empty searchCondition, selects the filtered label.
        rangeString = if (searchFilterId == 0L && searchCondition.isNullOrEmpty()) {
            this.getString(R.string.batch_change_bid_range_group)
        } else {
            this.getString(R.string.batch_change_bid_range_filtered)
        }

        // The default option's container is shown only when an ad group was passed. When the page
        // opens from an SB campaign alone, GONE removes it from the layout.
        findViewById<ConstraintLayout>(R.id.batch_change_bid_cs_default).visibility =
            if (adGroup==null) View.GONE else View.VISIBLE

        // requireAdsProfile() is read before any view text is set; its currencySymbol fills the
        // absolute-mode symbol here and the absolute description below.
        val currencySymbol = requireAdsProfile().currencySymbol
        findViewById<TextView>(R.id.batch_change_bid_tv_absolute_currency_symbol).text = currencySymbol

        findViewById<TextView>(R.id.batch_change_bid_tv_description_default).text =
            this.getString(R.string.batch_change_bid_description_default, rangeString)

        findViewById<TextView>(R.id.batch_change_bid_tv_description_absolute).text =
            this.getString(R.string.batch_change_bid_description_absolute, requireAdsProfile().currencySymbol, BigDecimal.valueOf(0.02).format(), rangeString)

        findViewById<TextView>(R.id.batch_change_bid_tv_description_percent).text =
            this.getString(R.string.batch_change_bid_description_percentage, rangeString)

        // The three suggested descriptions share one format string and differ only in the option
        // name passed as its second argument.
        findViewById<TextView>(R.id.batch_change_bid_tv_description_suggest).text =
            this.getString(R.string.batch_change_bid_description_suggest, rangeString, this.getString(R.string.batch_change_bid_option_suggest_bid))

        findViewById<TextView>(R.id.batch_change_bid_tv_description_suggest_start).text =
            this.getString(R.string.batch_change_bid_description_suggest, rangeString, this.getString(R.string.batch_change_bid_option_suggest_start))

        findViewById<TextView>(R.id.batch_change_bid_tv_description_suggest_end).text =
            this.getString(R.string.batch_change_bid_description_suggest, rangeString, this.getString(R.string.batch_change_bid_option_suggest_end))

        // Each call builds an independent group, so the suggested, start and end modes keep their
        // own keep/decrease/increase choice and factor field.
        val suggestCsOption = createOptionGroup(
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_option_keep),
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_option_decrease),
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_option_increase),
            findViewById<LinearLayout>(R.id.batch_change_bid_ll_suggest_factor),
            findViewById<EditText>(R.id.batch_change_bid_edt_suggest_factor),
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_example)
        )

        val suggestStartCsOption = createOptionGroup(
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_start_option_keep),
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_start_option_decrease),
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_start_option_increase),
            findViewById<LinearLayout>(R.id.batch_change_bid_ll_suggest_start_factor),
            findViewById<EditText>(R.id.batch_change_bid_edt_suggest_start_factor),
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_start_example)
        )

        val suggestEndCsOption = createOptionGroup(
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_end_option_keep),
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_end_option_decrease),
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_end_option_increase),
            findViewById<LinearLayout>(R.id.batch_change_bid_ll_suggest_end_factor),
            findViewById<EditText>(R.id.batch_change_bid_edt_suggest_end_factor),
            findViewById<TextView>(R.id.batch_change_bid_tv_suggest_end_example)
        )

        // Only the default entry is a bare SwitchHelper. It relies on the builder passed in,
        // because the base build() throws when no builder is given.
        helpers = listOf(
            SwitchHelper(findViewById(R.id.batch_change_bid_switch_default), DefaultOptionFactory.INSTANCE),
            AbsoluteBidSwitchController(this, findViewById(R.id.batch_change_bid_switch_absolute)),
            PercentBidSwitchController(this, findViewById(R.id.batch_change_bid_switch_percent)),
            SuggestBidSwitchController(this, suggestCsOption, findViewById(R.id.batch_change_bid_switch_suggest)),
            SuggestStartBidSwitchController(this, suggestStartCsOption, findViewById(R.id.batch_change_bid_switch_suggest_start)),
            SuggestEndBidSwitchController(this, suggestEndCsOption, findViewById(R.id.batch_change_bid_switch_suggest_end)),
        )

        // The listener index is the switch's position in helpers
        helpers.forEachIndexed { i, helper -> helper.toggle.setOnCheckedChangeListener(BatchHelperCheckedListener(this, i)) }

        // The percent direction is a two-way group; its position 0 is decrease and 1 is increase,
        // matching the indexes given to the listeners below.
        val percentOption = SelectionGroup(
            findViewById<TextView>(R.id.batch_change_bid_tv_percent_decrease),
            findViewById<TextView>(R.id.batch_change_bid_tv_percent_increase)
        )
        findViewById<TextView>(R.id.batch_change_bid_tv_percent_decrease).setOnClickListener(PercentOptionClickListener(percentOption, this, 0))
        findViewById<TextView>(R.id.batch_change_bid_tv_percent_increase).setOnClickListener(PercentOptionClickListener(percentOption, this, 1))

        // The checked listeners are already attached at this point, so any switch that the layout
        // leaves checked reports its change to its listener when it is unchecked here.
        helpers.forEach { it.deselect() }

        // Each button gets the same listener type with a distinct index: 0 reset, 1 confirm, 2
        // history.
        findViewById<Button>(R.id.batch_change_bid_btn_reset).setOnClickListener(ZalsaRiaClickListener(this, 0))
        findViewById<Button>(R.id.batch_change_bid_btn_confirm).setOnClickListener(ZalsaRiaClickListener(this, 1))
        findViewById<TextView>(R.id.batch_change_bid_tv_history).setOnClickListener(ZalsaRiaClickListener(this, 2))

        requestAsLiveData { FetchMetaData().run() }.observeWithLoading(this, callback = ProfileMetaHandler(this))
    }

    /**
     * V lets the three option views share one type, and the when below compares the selected view
     * to each of them. The LinearLayout holds the factor input, and tvExample shows a sample for
     * the chosen direction.
     */
    fun <V : View> createOptionGroup(
        keepView: V, decreaseView: V, increaseView: V,
        llFactor: View, edtFactor: EditText, tvExample: TextView
    ) = SelectionGroup(keepView, decreaseView, increaseView).apply {
        // Only selection events are handled; a view being deselected changes nothing here.
        addListener("select") { v, selected ->
            if (selected) {
                when (v) {
                    keepView -> {
                        llFactor.visibility = View.GONE
                        // Choosing keep clears the factor, so a number typed under increase or
                        // decrease does not remain in the field.
                        edtFactor.setText("")
                    }
                    increaseView -> {
                        llFactor.visibility = View.VISIBLE
                        edtFactor.requestFocus()
                        tvExample.setText(R.string.batch_change_bid_sample_increase)
                    }
                    decreaseView -> {
                        llFactor.visibility = View.VISIBLE
                        edtFactor.requestFocus()
                        tvExample.setText(R.string.batch_change_bid_sample_decrease)
                    }
                }
            }
        }
        // Inside apply, this is the SelectionGroup, so each option view's clicks go to a
        // ClickDispatcher built from the group and that view.
        listOf(keepView, decreaseView, increaseView).forEach { view ->
            view.setOnClickListener(ClickDispatcher(this, view))
        }
    }

    /**
     * filterValues returns a new map without null values. When both values are set, both are
     * passed; when neither is set, the history route opens with an empty map.
     */
    fun openHistory() {
        // Only the one that is set is passed on (a null extra cannot be put on the route).
        navigateFromActivity(
            "/group/batchChangeBidHistory", mutableMapOf(
                "sbCampaignInfo" to sbCampaignInfo,
                "adGroup" to adGroup
            ).filterValues { it != null }
        )
    }

    /**
     * setResult comes before finish so that RESULT_OK is the result delivered to the caller.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * toggle is the switch this helper drives, and select and deselect only set its checked state.
     * Subclasses can override build, select and deselect.
     */
    open class SwitchHelper(@JvmField val toggle: Switch, val paramBuilder: (() -> ChangeBidParam)? = null) {
        /**
         * Returns the builder's result when a builder was given; otherwise it throws
         * UnsupportedOperationException unless a subclass overrides build.
         */
        open fun build(): ChangeBidParam = paramBuilder?.let { it() } ?: throw UnsupportedOperationException("This method must be inherited or pass builder in constructor")
        open fun select() {
            toggle.isChecked = true
        }
        open fun deselect() {
            toggle.isChecked = false
        }
    }

    companion object {
        /**
         * Equals 0, the position of the default switch's helper in helpers.
         */
        const val NONE_INDEX = 0
    }

    /**
     * Carries the chosen mode as type. bid, percent and factor default to null, so each mode sets
     * only the values it uses, and the data class compares instances by these four values.
     */
    data class ChangeBidParam(
        @JvmField val type: String,
        @JvmField val bid: BigDecimal? = null,
        @JvmField val percent: BigDecimal? = null,
        @JvmField val factor: BigDecimal? = null
    )
}
