/*
 * Lists the enabled negative keywords of the ad group passed as "adGroup", paged and filtered by
 * match type through tabs. Each tab selection stores its match type in selectedMatchType and
 * refreshes. The page loader reads that field on every load, so the current filter goes into each
 * listNegativeKeywords call. deleteKeywords sends ids to the delete service, reports the returned
 * count, and refreshes only when something was removed. Rows show a match-type badge whose text,
 * stroke and text color are set together by setMatchTypeStyle.
 */
package com.quadebex.ads.ui.report.group

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import views.getColorCompat as resolveColor
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpGroupNegativeKeywordVo
import com.quadebex.ads.ui.base.BaseActivity
import ads.api.AdsQueries
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.zalsaria.listNegativeKeywords
import util.orZero as toCount
import util.dp
import org.mym.ymlib.widget.YmuiDividerItemDecoration
import app.ads.ui.PagingController
import recycler.setEmptyView
import tabs.TabSelectionListener

@Route(path = "/group/negativeKeywords")
class GroupNegativeKeywordActivity : BaseActivity(R.layout.activity_group_negative_keyword) {

    private val viewModel: NegativeKeywordViewModel by viewModels()
    /**
     * Typed to the negative keyword rows; the loader lambda and observePagedList both report into
     * this same controller.
     */
    private val refreshHelper = PagingController<SpGroupNegativeKeywordVo, BaseViewHolder>()

    // 选中的匹配类型
    private var selectedMatchType: String? = null

    override fun initPage(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException when the "adGroup" extra is missing.
        val groupInfo = requireNotNull(intent.getParcelableExtra<SpGroupInfoVo>("adGroup"))
        // 初始化分页类型筛选
        val matchTypes = listOf(
            R.string.negative_keyword_type_all to null,
            R.string.negative_keyword_type_exact to "negativeExact",
            R.string.negative_keyword_type_phrase to "negativePhrase",
        )
        // Tabs are added in list order, so tab position i maps to matchTypes[i]; the listener
        // below depends on that index match. For example, position 2 gives "negativePhrase", and
        // position 0 gives null as the match type.
        matchTypes.forEach { (nameRes, _) ->
            findViewById<TabLayout>(R.id.gnk_tab).apply {
                addTab(
                    newTab().also { tab ->
                        tab.setText(nameRes)
                    }
                )
            }
        }
        findViewById<TabLayout>(R.id.gnk_tab).apply {
            // The listener is attached after the tabs exist, so TabLayout's automatic selection of
            // the first tab does not fire it. The initial null in selectedMatchType already
            // matches position 0.
            addOnTabSelectedListener(
                TabSelectionListener(onTabSelected = { tab: TabLayout.Tab? ->
                    selectedMatchType = matchTypes[checkNotNull(tab).position].second
                    refreshHelper.autoRefresh()
                })
            )
        }

        val adapter = KeywordAdapter()
        findViewById<RecyclerView>(R.id.gnk_recycler).apply {
            setEmptyView(adapter = adapter)
            addItemDecoration(
                YmuiDividerItemDecoration(
                    this@GroupNegativeKeywordActivity,
                    RecyclerView.VERTICAL,
                    YmuiDividerItemDecoration.SHOW_DIVIDER_MIDDLE
                )
            )
        }

        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.gnk_srl)
        // Runs for every page request. It reads selectedMatchType at call time and always asks for
        // the "enabled" state with the given page and size.
        refreshHelper.bindTo(
            refreshLayout,
            adapter
        ) { page, size ->
            val groupId = groupInfo.groupId
            val matchType = selectedMatchType
            viewModel.requestAsLiveData {
                listNegativeKeywords(groupId, matchType, "enabled", page, size)
            }.observePagedList(
                owner = this,
                paginationHelper = refreshHelper
            )
        }
        // Archive-all hands the adapter itself, together with the activity, to ClickDispatcher.
        findViewById<TextView>(R.id.gnk_tv_archive_all).setOnClickListener(
            ClickDispatcher(
                adapter,
                this
            )
        )
        // Comes after bindTo, so the first refresh finds the loader already bound.
        refreshHelper.autoRefresh()
    }

    /**
     * An empty id list returns at once and no request is sent.
     */
    fun deleteKeywords(keywordIds: List<Long>) {
        if (keywordIds.isEmpty()) return
        requestAsLiveData { AdsQueries.service.deleteNegativeKeywords(keywordIds) }
            .observeWithLoading(this) { count: Int? ->
                val deletedCount = count.toCount()
                presenter.showMessage(getString(R.string.negative_keyword_delete_result, deletedCount))
                // A zero count still shows the message but leaves the current list as it is.
                if (deletedCount > 0) {
                    refreshHelper.autoRefresh()
                }
            }
    }

    inner class KeywordAdapter :
        BaseQuickAdapter<SpGroupNegativeKeywordVo, BaseViewHolder>(R.layout.item_negative_keyword) {
        override fun convert(
            helper: BaseViewHolder,
            vo: SpGroupNegativeKeywordVo
        ) {
            checkNotNull(vo)
            helper.itemView.apply {
                findViewById<TextView>(R.id.item_nk_tv_text).text = vo.keywordText
                // Any other match type skips styling, so the view keeps whatever text and colors
                // it already had.
                when (vo.matchType) {
                    "negativeExact" -> {
                        setMatchTypeStyle(
                            findViewById(R.id.item_nk_tv_match_type),
                            R.string.negative_keyword_type_exact,
                            R.color.blue_brand_deep
                        )
                    }
                    "negativePhrase" -> {
                        setMatchTypeStyle(
                            findViewById(R.id.item_nk_tv_match_type),
                            R.string.negative_keyword_type_phrase,
                            R.color.orange_accent
                        )
                    }
                }
                // Each row's delete icon passes the activity and that row's vo to ClickDispatcher.
                findViewById<ImageView>(R.id.item_nk_img_delete).setOnClickListener(
                    ClickDispatcher(
                        this@GroupNegativeKeywordActivity,
                        vo
                    )
                )
            }
        }

        /**
         * Casts the background to GradientDrawable, which throws ClassCastException if the layout
         * gives the view another kind of drawable. The stroke is 1 dp, truncated to whole pixels,
         * and uses the same color as the text.
         */
        private fun setMatchTypeStyle(
            textview: TextView,
            @StringRes textRes: Int,
            @ColorRes colorRes: Int
        ) {
            textview.setText(textRes)
            val color = resolveColor(colorRes)
            (textview.background as GradientDrawable).apply {
                setStroke(1.dp.toInt(), color)
            }
            textview.setTextColor(color)
        }
    }

    companion object {
        const val defaultType = 0
    }
}
