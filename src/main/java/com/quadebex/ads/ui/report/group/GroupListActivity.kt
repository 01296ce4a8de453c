/*
 * Shows one campaign's ad groups as a paged list with pull-to-refresh. initPage reads the campaign
 * and state from the intent and sets up the adapter and RecyclerView. It then binds refreshHelper
 * to the refresh layout with requestData as the page loader, and asks for the first refresh.
 * requestData builds a ListGroups call from the campaign id, state, page and page size, and feeds
 * the result back into refreshHelper through observePagedList. Each row gets a type label and
 * badge color chosen from neGroupType, plus a click handler built from its vo.
 */
package com.quadebex.ads.ui.report.group

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.util.isLastDigitThree
import app.util.isLastDigitTwo
import app.util.isSecondDigitOne
import app.util.isSecondDigitTwo
import app.zalsaria.ListGroups
import org.mym.ymlib.widget.YmuiDividerItemDecoration
import app.ads.ui.PagingController
import recycler.setEmptyView

@Route(path = "/group/list")
class GroupListActivity : BaseActivity(R.layout.activity_group_list) {

    private val viewModel: GroupListViewModel by viewModels()
    /**
     * Holds the paging state; requestData hands its results back to this same instance, so the
     * binding and the observer share one controller.
     */
    private val refreshHelper = PagingController<SpGroupInfoVo, BaseViewHolder>()

    /**
     * Assigned in initPage before bindTo uses it; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GroupAdapter

    lateinit var campaignInfo: SpCampaignSummaryVo
    private var adState: Int = 0

    override fun initPage(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException when the "adCampaign" extra is absent, so
        // the page cannot start without a campaign.
        campaignInfo = requireNotNull(intent.getParcelableExtra<SpCampaignSummaryVo>("adCampaign"))
        // Falls back to 0 when the caller sends no "adState".
        adState = intent.getIntExtra("adState", 0)

        adapter = GroupAdapter()
        findViewById<RecyclerView>(R.id.group_list_recycler).apply {
            setEmptyView(adapter = this@GroupListActivity.adapter)
            addItemDecoration(
                YmuiDividerItemDecoration(
                    this@GroupListActivity,
                    RecyclerView.VERTICAL,
                    YmuiDividerItemDecoration.SHOW_DIVIDER_MIDDLE
                )
            )
        }

        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.group_list_srl)
        refreshHelper.bindTo(
            refreshLayout,
            adapter,
            ::requestData
        )
        // Comes after bindTo, so the controller already has the layout, adapter and requestData
        // when the refresh is requested.
        refreshHelper.autoRefresh()
    }

    private fun requestData(page: Int, pageSize: Int) {
        // Both values are read into locals when a page is requested, and the lambda captures those
        // locals.
        val campaignId = campaignInfo.id
        val state = adState
        viewModel.requestAsLiveData {
            ListGroups(campaignId, state, page, pageSize).run()
        }.observePagedList(
            owner = this,
            paginationHelper = refreshHelper
        )
    }

    private inner class GroupAdapter :
        BaseQuickAdapter<SpGroupInfoVo, BaseViewHolder>(R.layout.item_group) {
        override fun convert(
            helper: BaseViewHolder,
            vo: SpGroupInfoVo
        ) {
            checkNotNull(vo)
            helper.itemView.run {
                // Branches are tried top to bottom and the first match wins. The first branch
                // tests the last digit directly, so values such as 21 and 31 pass that half while
                // 13 does not. Anything no branch accepts shows the unknown label in grey.
                val (typeStringRes, colorRes) = with(vo.neGroupType) {
                    when {
                        isSecondDigitOne() && this % 10 == 1 -> R.string.group_type_auto_bid to R.color.orange_f59455
                        isSecondDigitOne() && isLastDigitThree() -> R.string.group_type_auto_targeting to R.color.blue_61cdff
                        isSecondDigitTwo() && isLastDigitTwo() -> R.string.group_type_manual_keyword to R.color.green_2ee6cd
                        isSecondDigitTwo() && isLastDigitThree() -> R.string.group_type_manual_targeting to R.color.purple_a78efb
                        else -> R.string.campaign_type_unknown to R.color.grey_hint
                    }
                }
                findViewById<TextView>(R.id.item_group_tv_name).text = vo.groupName
                findViewById<TextView>(R.id.item_group_tv_type).text = getString(typeStringRes)
                // The badge tint comes from the same branch as the label text, so label and color
                // always match.
                findViewById<TextView>(R.id.item_group_tv_type).backgroundTintList =
                    ContextCompat.getColorStateList(
                        this@GroupListActivity,
                        colorRes
                    )
                setOnClickListener(
                    ClickDispatcher(
                        vo,
                        this@GroupListActivity
                    )
                )
            }
        }
    }
}
