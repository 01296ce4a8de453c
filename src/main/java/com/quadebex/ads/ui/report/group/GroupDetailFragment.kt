/*
 * Shows one ad group's detail screen for a chosen date range. initPage reads the starting
 * DateRange from the arguments and puts it into a fragment-scoped date-range view model. Each time
 * that selection changes, the fragment updates the label, dismisses the picker and sends two
 * requests keyed by the group id held in the activity-scoped GroupDetailViewModel. The detail
 * answer writes its default bid back into that shared groupInfo, then populate fills the header,
 * target rows, bottom bar, metrics panel and attributed tabs. The daily answer feeds the chart
 * holder, and results from launched activities either reload the data or close the host activity.
 */
package com.quadebex.ads.ui.report.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ads.api.AdsQueries
import app.ads.attributed.AttributedDataBinder
import app.ads.attributed.MajorChartHolder
import com.quadebex.ads.repo.entity.vo.SpDetailIndexVo
import com.quadebex.ads.repo.entity.vo.SpGroupDetailVo
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel
import com.quadebex.ads.util.ui.observeSilently as observeRequest
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.FormatUtils
import common.requireAdsProfile
import app.util.DateRangeBarBinder
import app.util.flashView
import ext.isAutoOrManual
import app.zalsaria.ExpandToggleClickListener
import app.zalsaria.GroupDetailActionListener
import app.zalsaria.GroupDetailClickListener
import app.ui.recycler.OnRefreshListener

class GroupDetailFragment : BaseFragment(R.layout.fragment_group_detail), OnRefreshListener {

    /**
     * Set from the arguments in initPage and replaced by every later selection; reading it before
     * initPage runs throws.
     */
    lateinit var dateRange: DateRange

    /**
     * Scoped to this fragment, while groupDetailViewModel is shared with the host activity and any
     * other fragment it holds.
     */
    val dateRangeViewModel by viewModels<ChooseDateRangeViewModel>()
    private val groupDetailViewModel by activityViewModels<GroupDetailViewModel>()
    val groupViewModel: GroupDetailViewModel get() = groupDetailViewModel

    private lateinit var dailyChartHelper: MajorChartHolder

    /**
     * Holds the latest detail answer and stays null until the first detail request returns.
     */
    private var groupDetail: SpGroupDetailVo? = null

    override fun initPage(savedInstanceState: Bundle?) {
        // Throws IllegalArgumentException when the arguments lack a "dateRange" parcelable, so the
        // screen cannot open without a range.
        dateRange = requireNotNull(arguments?.getParcelable<DateRange>("dateRange"))

        requireView().findViewById<TextView>(R.id.group_detail_tv_date_range).setOnClickListener(GroupDetailClickListener(this, 0))

        // Created before the observer is registered because the daily-events callback in
        // requestData writes into it.
        dailyChartHelper = MajorChartHolder(requireView().findViewById(R.id.major_ll_daily_chart))

        // Seeding the selection before observing it makes the observer fire once the fragment
        // starts, which sends the first requests; there is no separate initial load.
        dateRangeViewModel.selection.value = this.dateRange
        dateRangeViewModel.selection.observe(this) {
            dateRange = checkNotNull(it)
            requireView().findViewById<TextView>(R.id.group_detail_tv_date_range).text = DateRangeLabel.formatRangeLabel(dateRange, requireActivity())

            // This runs for the seeded value too, not only for a pick made by the user.
            dateRangeViewModel.dismiss()
            requestData()
        }
    }

    private fun requestData() {
        val groupDetailLiveData = requestAsLiveData {
            // withDateRange combines the groupId entry with the current range to build the query
            // parameters.
            AdsQueries.service.getGroupDetail(AdsQueries.withDateRange(mapOf("groupId" to groupDetailViewModel.groupInfo.groupId), dateRange))
        }

        groupDetailLiveData.observeRequest(this) { group ->
            groupDetail = checkNotNull(group)

            // Copies the default bid into the shared groupInfo so other users of the activity view
            // model see the fetched value.
            groupDetailViewModel.groupInfo.defaultBid = checkNotNull(groupDetail).defaultBid
            populate(group)
        }

        val groupDailyLiveData = requestAsLiveData {
            AdsQueries.service.listGroupDailyEvents(AdsQueries.withDateRange(mapOf("groupId" to groupDetailViewModel.groupInfo.groupId), dateRange))
        }

        // A null daily list is passed on as an empty list.
        groupDailyLiveData.observeRequest(this) { list ->
            dailyChartHelper.setDailyEvents(list.orEmpty())
        }
    }

    private fun populate(detail: SpGroupDetailVo) {
        val currencyCode = requireAdsProfile().currencyCode

        flashView(requireView().findViewById<View>(R.id.major_data_ll_funnel))

        // Group type 113 is an auto-targeting group
        if (groupDetailViewModel.groupInfo.neGroupType == 113) {
            // A ViewStub leaves the hierarchy once inflated, so on a later populate this lookup
            // returns null and the safe call skips it, while the fields below are found through
            // the views that were already inflated.
            requireView().findViewById<ViewStub>(R.id.group_detail_vs_header_auto_targeting)?.inflate()
            requireView().findViewById<TextView>(R.id.group_info_auto_tv_name).text = detail.groupName
            requireView().findViewById<TextView>(R.id.group_info_auto_tv_product_count).text = FormatUtils.formatInt(detail.products)
            // Only an inBudget of exactly 1 hides the out-of-budget label; any other value shows
            // it.
            requireView().findViewById<TextView>(R.id.group_info_auto_tv_out_of_budget).visibility = if (detail.inBudget == 1) View.GONE else View.VISIBLE

            requireView().findViewById<ViewStub>(R.id.group_detail_vs_auto_targeting)?.inflate()
            // Clearing the container first keeps a reload from stacking a second set of target
            // rows under the old ones.
            requireView().findViewById<LinearLayout>(R.id.group_detail_ll_auto_target_bid).removeAllViews()
            // Only targets whose state is "enabled" get a row; a null targets list gives no rows
            // at all.
            val enabledTargets = detail.targets?.filter { it.state == "enabled" }
            enabledTargets.orEmpty().forEach { target ->
                val item = layoutInflater.inflate(R.layout.item_auto_target_bid, requireView().findViewById<ViewGroup>(R.id.group_detail_ll_auto_target_bid), false)

                // The match label comes from the type of the first expression, and a missing or
                // unlisted type shows "unknown". When target.bid is null the group's defaultBid is
                // formatted instead, so with bid null and defaultBid 0.5 the row shows the group's
                // 0.5.
                item.findViewById<TextView>(R.id.item_auto_target_bid_tv_target_bid).text = getString(
                    R.string.group_detail_auto_target_bid_value,
                    when (target.expression.firstOrNull()?.type) {
                        "queryHighRelMatches" -> getString(R.string.group_detail_target_close_match)
                        "queryBroadRelMatches" -> getString(R.string.group_detail_target_loose_match)
                        "asinSubstituteRelated" -> getString(R.string.group_detail_target_substitutes)
                        "asinAccessoryRelated" -> getString(R.string.group_detail_target_complements)
                        else -> "unknown"
                    },
                    currencyCode,
                    (target.bid?.let { FormatUtils.formatAmountDefaults(it, false, 1) } ?: FormatUtils.formatAmountDefaults(detail.defaultBid, false, 1))
                )
                item.findViewById<TextView>(R.id.item_auto_target_bid_tv_impression).text = FormatUtils.formatLong(target.impressions)
                item.findViewById<TextView>(R.id.item_auto_target_bid_tv_click).text = FormatUtils.formatLong(target.clicks)
                item.findViewById<TextView>(R.id.item_auto_target_bid_tv_conversion).text = FormatUtils.formatLong(target.order)
                item.findViewById<TextView>(R.id.item_auto_target_bid_tv_cost).text = FormatUtils.formatAmountDefaults(target.cost, false, 1)
                item.findViewById<TextView>(R.id.item_auto_target_bid_tv_label_cost).text = getString(R.string.app_format_with_unit, getString(R.string.app_term_cost), currencyCode)
                // Each row starts collapsed, with its performance section hidden and a down arrow
                // on the expand image.
                item.findViewById<LinearLayout>(R.id.item_auto_target_bid_ll_performance).visibility = View.GONE
                item.findViewById<ImageView>(R.id.item_auto_target_bid_img_expand).setImageResource(R.drawable.ic_arrow_down_blue)
                item.findViewById<ImageView>(R.id.item_auto_target_bid_img_expand).setOnClickListener(ExpandToggleClickListener(item, 1))

                requireView().findViewById<LinearLayout>(R.id.group_detail_ll_auto_target_bid).addView(item)
            }
            requireView().findViewById<TextView>(R.id.group_detail_tv_auto_target_bid_edit).setOnClickListener(GroupDetailActionListener(this, detail, 0))

            requireView().findViewById<TextView>(R.id.group_info_auto_tv_product_count).setOnClickListener(GroupDetailClickListener(this, 2))
        } else {
            // Every group type other than 113 takes this header, and it uses the same inflate-once
            // stub pattern as the auto branch.
            requireView().findViewById<ViewStub>(R.id.group_detail_vs_header_manual)?.inflate()
            requireView().findViewById<TextView>(R.id.group_info_manual_tv_name).text = detail.groupName
            requireView().findViewById<TextView>(R.id.group_info_manual_tv_default_bid).text = FormatUtils.formatAmountDefaults(detail.defaultBid, false, 1)
            requireView().findViewById<TextView>(R.id.group_info_manual_tv_product_count).text = FormatUtils.formatInt(detail.products)
            requireView().findViewById<TextView>(R.id.group_info_manual_tv_out_of_budget).visibility = if (detail.inBudget == 1) View.GONE else View.VISIBLE
            // Builds the label from the default-bid term plus the currency code of the current ads
            // profile.
            requireView().findViewById<TextView>(R.id.group_info_manual_tv_label_default_bid).text = getString(R.string.app_format_with_unit, getString(R.string.group_detail_default_bid), requireAdsProfile().currencyCode)
            requireView().findViewById<TextView>(R.id.group_info_manual_tv_edit_default_bid).setOnClickListener(GroupDetailActionListener(this, detail, 1))

            requireView().findViewById<TextView>(R.id.group_info_manual_tv_product_count).setOnClickListener(GroupDetailClickListener(this, 3))

        }

        // The bottom batch-update bar shows only when isAutoOrManual accepts the group type, and
        // it is hidden otherwise.
        if (isAutoOrManual(groupDetailViewModel.groupInfo.neGroupType)) {
            requireView().findViewById<View>(R.id.group_detail_ll_bottom).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.group_detail_btn_batch_update_bid).setOnClickListener(GroupDetailClickListener(this, 1))
        } else {
            requireView().findViewById<View>(R.id.group_detail_ll_bottom).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.group_detail_tv_search_term_count).text = getString(R.string.search_term_total_count, FormatUtils.formatLong(detail.searchTerms))


        // Index metrics of the group shown in the major data panel
        DateRangeBarBinder.bind(
            requireView().findViewById(R.id.major_data_v_root),
            childFragmentManager,
            SpDetailIndexVo(
                detail.impressions, detail.clicks, detail.order, detail.sales, detail.cost, detail.ctr, detail.cpc,
                detail.acos, detail.roas, detail.clickPerOrder, detail.costPerOrder, detail.costPerUnit, detail.conversionRate
            ),
            true
        )

        // One tab title per entry in SHORT_DAY_PRESETS, paired by position with the three values
        // attr7, attr14 and attr30.
        val tabs = DateRangeLabel.SHORT_DAY_PRESETS.map { getString(R.string.home_title_duration, it) }
        AttributedDataBinder.setupAttributedTabs(childFragmentManager, requireView().findViewById(R.id.group_detail_v_attributed), tabs, listOf(detail.attr7, detail.attr14, detail.attr30))
    }


    /** Loads the group's detail and daily figures again for the current range. */
    fun reload() = requestData()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful result for request 1001 refetches both detail and daily data with the
        // current dateRange.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            requestData()
        }
        // A successful result for request 1002 reports RESULT_OK to the host activity's caller and
        // then finishes that activity.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    companion object {
        const val FLAG = 0
    }
}
