/*
 * Lists the negative keywords of one SB campaign in a paged, pull-to-refresh list that three tabs
 * filter by match type. The pager calls the page loader with a page number and size, runs
 * SbNegativeKeywordPageCoroutine, and feeds the results back to itself and to KeywordAdapter.
 * Choosing a tab stores its match type in selectedMatchType and reloads the list. deleteKeywords
 * archives a batch of keywords in one request built from the injected campaign, reports how many
 * changed, and reloads only when that count is above zero.
 */
package com.quadebex.ads.ui.report.keyword

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.dto.SbNegativeKeywordUpdateReq
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SbNegativeKeywordVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ads.api.AdsQueries
import app.keyword.SbArchiveAllClickListener as ArchiveAllClickListener
import app.click.ClickDispatcher
import app.ads.ui.PagingController
import recycler.bindAdapter
import recycler.setLinearLayoutManager
import tabs.TabSelectionListener
import androidx.core.content.ContextCompat
import util.dp
import util.orZero

/**
 * SB负向关键词列表页。
 * 展示 Campaign 下所有负向关键词，按 negativeExact / negativePhrase 筛选。
 */
@Route(path = "/sb/keyword/negative")
class SbNegativeKeywordActivity : BaseActivity(R.layout.activity_sb_negative_keyword) {

    /**
     * Filled by route injection under the key "sbCampaignInfo"; deleteKeywords reads its id and
     * neMainGroupId, so it must be set before any delete runs.
     */
    @Autowired(name = "sbCampaignInfo")
    lateinit var sbCampaignInfo: SbCampaignSummaryVo

    /**
     * Null for the "all" tab, otherwise "negativeExact" or "negativePhrase", taken from the tab
     * table in setupTabs.
     */
    var selectedMatchType: String? = null

    lateinit var adapter: KeywordAdapter

    val pager = PagingController<SbNegativeKeywordVo, BaseViewHolder>()

    override fun initPage(savedInstanceState: Bundle?) {
        setupTabs()

        adapter = KeywordAdapter()
        findViewById<RecyclerView>(R.id.sb_nk_recycler).bindAdapter(adapter)
        findViewById<RecyclerView>(R.id.sb_nk_recycler).setLinearLayoutManager()
        // The pager supplies pageNum and pageSize for each load, and observePagedList hands the
        // response back to this same pager.
        pager.bindTo(findViewById<SmartRefreshLayout>(R.id.sb_nk_srl), adapter,
            { pageNum, pageSize ->
                requestAsLiveData { SbNegativeKeywordPageCoroutine(pageNum, pageSize) }.observePagedList(this, pager)
            })

        findViewById<TextView>(R.id.sb_nk_tv_archive_all).setOnClickListener(ArchiveAllClickListener(this))

        // Needed for the first load, because the tab listener is registered only after the first
        // tab is already selected.
        pager.autoRefresh()
    }

    private fun setupTabs() {
        // The list order must match tab positions, since the listener indexes this list by the
        // selected tab's position.
        val tabs = listOf(
            R.string.negative_keyword_type_all to null,
            R.string.negative_keyword_type_exact to "negativeExact",
            R.string.negative_keyword_type_phrase to "negativePhrase"
        )
        val tabLayout = findViewById<TabLayout>(R.id.sb_nk_tab)
        // The flag is true only while the layout is still empty, so only the first tab starts out
        // selected.
        tabs.forEach { (stringRes, _) ->
            tabLayout.addTab(tabLayout.newTab().setText(stringRes), tabLayout.tabCount == 0)
        }
        tabLayout.addOnTabSelectedListener(TabSelectionListener(onTabSelected = { tab ->
            selectedMatchType = tabs[checkNotNull(tab).position].second
            pager.autoRefresh()
        }))
    }

    fun deleteKeywords(items: List<SbNegativeKeywordVo>) {
        // An empty batch returns early, so no request is sent and no message is shown.
        if (items.isEmpty()) return
        requestAsLiveData {
            // 批量归档所有待删除项
            val updates = items.map { keyword ->
                SbNegativeKeywordUpdateReq(
                    keywordId = keyword.id,
                    campaignId = sbCampaignInfo.id,
                    adGroupId = sbCampaignInfo.neMainGroupId,
                    state = "archived"
                )
            }
            AdsQueries.service.updateSbNegativeKeywords(updates)
        }.observeWithLoading(this) { deleted ->
            val count = deleted.orZero()
            presenter.showMessage(getString(R.string.negative_keyword_delete_result, count))
            if (count > 0) pager.autoRefresh()
        }
    }

    /**
     * Inner, so it can pass the activity to click dispatchers and resolve colours against it.
     */
    inner class KeywordAdapter :
        BaseQuickAdapter<SbNegativeKeywordVo, BaseViewHolder>(R.layout.item_negative_keyword) {

        override fun convert(helper: BaseViewHolder, item: SbNegativeKeywordVo) {
            val keyword = checkNotNull(item)
            helper.itemView.apply {
                findViewById<TextView>(R.id.item_nk_tv_text).text = keyword.keywordText
                // Any other match type leaves the label view unchanged.
                when (keyword.matchType) {
                    "negativeExact" -> {
                        findViewById<TextView>(R.id.item_nk_tv_match_type).applyMatchTypeStyle(
                            R.string.negative_keyword_type_exact,
                            R.color.blue_brand_deep
                        )
                    }
                    "negativePhrase" -> {
                        findViewById<TextView>(R.id.item_nk_tv_match_type).applyMatchTypeStyle(
                            R.string.negative_keyword_type_phrase,
                            R.color.orange_accent
                        )
                    }
                }
                findViewById<ImageView>(R.id.item_nk_img_delete)
                    .setOnClickListener(ClickDispatcher(this@SbNegativeKeywordActivity, keyword))
            }
        }

        /**
         * Relies on the label's background being a GradientDrawable; any other drawable makes the
         * cast throw. The 1dp border and the text share one colour.
         */
        fun TextView.applyMatchTypeStyle(@StringRes textRes: Int, @ColorRes colorRes: Int) {
            setText(textRes)
            val borderColor = ContextCompat.getColor(this@SbNegativeKeywordActivity, colorRes)
            (background as GradientDrawable).setStroke(1.dp.toInt(), borderColor)
            setTextColor(borderColor)
        }
    }
}
