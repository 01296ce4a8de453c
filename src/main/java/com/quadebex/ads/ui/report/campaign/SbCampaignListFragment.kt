/*
 * Shows a paged, pull-to-refresh list of SbCampaignSummaryVo items. initPage attaches a
 * CampaignItemAdapter to the recycler, enables load-more, and binds the PagingController to the
 * refresh layout and that adapter together with a page loader; refresh() then starts loading. Each
 * requested page runs EnableSbCampaignCoroutine through requestAsLiveData and feeds the result
 * back through observePagedList. CampaignItemAdapter renders each row with a type label and tint
 * chosen from neMainGroupType's digits, plus an out-of-budget label shown only for that serving
 * status.
 */
package com.quadebex.ads.ui.report.campaign

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ads.ui.PagingController
import common.reformatDate
import app.util.isLastDigitThree
import app.util.isLastDigitTwo
import app.util.isSecondDigitOne
import app.util.isSecondDigitTwo
import app.report.campaign.CampaignListClickListener
import recycler.setupAdapter
import recycler.setupLayout

class SbCampaignListFragment : BaseFragment(R.layout.fragment_sb_campaign_list) {

    @JvmField val adapter =
        PagingController<SbCampaignSummaryVo, BaseViewHolder>()

    override fun initPage(savedInstanceState: Bundle?) {
        val itemAdapter = CampaignItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.sb_campaign_list_recycler)
            .setupAdapter(itemAdapter)
        requireView().findViewById<RecyclerView>(R.id.sb_campaign_list_recycler).setupLayout()
        requireView().findViewById<SmartRefreshLayout>(R.id.sb_campaign_list_srl)
            .setEnableLoadMore(true)

        // The lambda receives the page number and page size the controller asks for, and starts
        // the request for that page.
        adapter.bindTo(
            requireView().findViewById(R.id.sb_campaign_list_srl),
            itemAdapter
        ) { pageNumber, pageSize ->
            val sbCampaignFlow = requestAsLiveData {
                EnableSbCampaignCoroutine(pageNumber, pageSize)
            }
            sbCampaignFlow.observePagedList(this, this.adapter)
        }
        // Starts loading after bindTo has supplied the loader.
        adapter.refresh()
    }


    inner class CampaignItemAdapter :
        BaseQuickAdapter<SbCampaignSummaryVo, BaseViewHolder>(R.layout.item_campaign) {
        override fun convert(helper: BaseViewHolder, item: SbCampaignSummaryVo) {
            checkNotNull(item)
            val view = helper.itemView
            // The first matching branch wins, and each branch pairs a string resource with a tint
            // colour. The first branch tests the last digit directly with % 10 == 1; for example,
            // 21 % 10 is 1. Any value that no branch matches gets the unknown label in the grey
            // hint colour.
            val type = when {
                item.neMainGroupType.isSecondDigitOne() && item.neMainGroupType % 10 == 1 -> {
                    R.string.group_type_auto_bid to R.color.orange_f59455
                }

                item.neMainGroupType.isSecondDigitOne() && item.neMainGroupType.isLastDigitThree() -> {
                    R.string.group_type_auto_targeting to R.color.blue_61cdff
                }

                item.neMainGroupType.isSecondDigitTwo() && item.neMainGroupType.isLastDigitTwo() -> {
                    R.string.group_type_manual_keyword to R.color.green_2ee6cd
                }

                item.neMainGroupType.isSecondDigitTwo() && item.neMainGroupType.isLastDigitThree() -> {
                    R.string.group_type_manual_targeting to R.color.purple_a78efb
                }

                else -> {
                    R.string.campaign_type_unknown to R.color.grey_hint
                }
            }
            view.findViewById<TextView>(R.id.item_campaign_tv_name).text = item.name
            // type.first is the label's string resource and type.second the colour used as its
            // background tint.
            view.findViewById<TextView>(R.id.item_campaign_tv_type).text = getString(type.first)
            view.findViewById<TextView>(R.id.item_campaign_tv_type).backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), type.second)

            // The comparison ignores case, so "OUTOFBUDGET" also shows the label.
            if (item.servingStatus.equals("outOfBudget", ignoreCase = true)) {
                view.findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).visibility =
                    View.VISIBLE
                // budgetOutTime is reparsed from "yyyy-MM-dd HH:mm:ss" to hours and minutes only
                // before it fills the campaign_budget_out template.
                view.findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).text =
                    getString(
                        R.string.campaign_budget_out,
                        item.budgetOutTime
                            .reformatDate(inPattern = "yyyy-MM-dd HH:mm:ss", outPattern = "HH:mm")
                    )
                // Only the visible label gets its own click listener. It is built with the
                // fragment first and the item second, while the row listener below takes the item
                // first.
                view.findViewById<TextView>(R.id.item_campaign_tv_label_out_budget)
                    .setOnClickListener(CampaignListClickListener(this@SbCampaignListFragment, item))
            } else {
                // Recycled rows must not keep the label of the item they showed before.
                view.findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).visibility = View.GONE
            }
            // Set on every bind, so a recycled row always refers to its current item.
            view.setOnClickListener(
                CampaignListClickListener(
                    item,
                    this@SbCampaignListFragment
                )
            )
        }
    }
}
