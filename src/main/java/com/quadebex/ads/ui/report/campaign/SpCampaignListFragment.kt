/*
 * Shows a refreshable list of campaign summaries that can also load more pages. In initPage the
 * adapter is attached to the recycler view. Then pager binds the refresh layout to a loader that,
 * for each page number and size, runs SpCampaignPageCoroutine and passes the result back to pager
 * through observePagedList. autoRefresh then starts the first load. Each row shows the targeting
 * type as a colored label, and when the serving status reports an exhausted budget it also shows a
 * clickable budget label.
 */
package com.quadebex.ads.ui.report.campaign

import actions.BackClickListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ads.ui.PagingController
import common.reformatDate
import kotlinx.android.synthetic.main.fragment_campaign_list.*
import app.report.campaign.CampaignClickListener
import recycler.addDivider
import recycler.setEmptyView
import java.util.Locale

class SpCampaignListFragment: BaseFragment(R.layout.fragment_campaign_list) {

    @JvmField val pager = PagingController<SpCampaignSummaryVo, BaseViewHolder>()

    override fun initPage(savedInstanceState: Bundle?) {
        val adapter = SpCampaignAdapter()
        campaign_list_recycler.setEmptyView(adapter)
        campaign_list_recycler.addDivider()
        (campaign_list_srl as SmartRefreshLayout).setEnableLoadMore(true)

        // For each requested page, the lambda starts a new request and observes it with this
        // fragment as lifecycle owner, so results reach pager only while the fragment is alive.
        pager.bindTo(campaign_list_srl, adapter) {
            currPage: Int, pageSize: Int ->
            requestAsLiveData { SpCampaignPageCoroutine(currPage, pageSize) }
                .observePagedList(this, pager)
        }
        // This runs after bindTo, so the loader is already registered when the first refresh asks
        // for data.
        pager.autoRefresh()
    }

    inner class SpCampaignAdapter: BaseQuickAdapter<SpCampaignSummaryVo, BaseViewHolder>(R.layout.item_campaign) {
        override fun convert(holder: BaseViewHolder, vo: SpCampaignSummaryVo) {
            checkNotNull(vo)
            holder.itemView.apply {
                findViewById<TextView>(R.id.item_campaign_tv_name).text = vo.name
                // Matching ignores case because the value is lowercased with Locale.US first, so
                // "AUTO" gets the auto string with a blue tint. Any other value, including an
                // empty one, gets the unknown label in grey.
                val (typeResId, typeColorId) = when (vo.targetingType.lowercase(Locale.US)) {
                    "auto" -> Pair(R.string.campaign_type_auto, R.color.blue_61cdff)
                    "manual" -> Pair(R.string.campaign_type_manual, R.color.green_2ee6cd)
                    else -> Pair(R.string.campaign_type_unknown, R.color.grey_hint)
                }
                findViewById<TextView>(R.id.item_campaign_tv_type).text = getString(typeResId)
                findViewById<TextView>(R.id.item_campaign_tv_type).backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), typeColorId)
                // Rows are recycled, so the else branch has to hide the label. Without it, a row
                // reused from an out-of-budget campaign would keep showing a stale label.
                when(vo.servingStatus.uppercase(Locale.US)) {
                    "CAMPAIGN_OUT_OF_BUDGET" -> {
                        findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).visibility = View.VISIBLE
                        // budgetOutTime is parsed with the full timestamp pattern and shown as
                        // hours and minutes only.
                        findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).text =
                            getString(R.string.campaign_budget_out, reformatDate(vo.budgetOutTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"))
                        findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).setOnClickListener(CampaignClickListener(this@SpCampaignListFragment, vo, 0))
                    }
                    "ACCOUNT_OUT_OF_BUDGET" -> {
                        findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).setText(R.string.campaign_profile_budget_out)
                        // When the account budget is exhausted, the label gets a back-navigation
                        // listener instead of one tied to this campaign.
                        findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).setOnClickListener(BackClickListener(this@SpCampaignListFragment))
                    }
                    else -> findViewById<TextView>(R.id.item_campaign_tv_label_out_budget).visibility = View.GONE
                }
                // A click on the whole row passes 1, while the campaign budget label passes 0, so
                // the listener can tell the two apart.
                setOnClickListener(CampaignClickListener(this@SpCampaignListFragment, vo, 1))
            }
        }
    }

    companion object {
        const val defaultPage = 0
    }
}
