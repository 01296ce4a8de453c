/*
 * Shows the analysis home screen for one target type, titles it from that type and lists saved
 * filters in a wrapping flex layout. It also reloads its data through the pull-to-refresh layout
 * every time it resumes. initPage reads targetType at once, so the injected route arguments have
 * to be in place before it runs. Clicks and refreshes go to listener objects that receive the
 * activity itself, and those objects can reach its public fields editMode, ownFilterAdapter,
 * pageCallback and pendingJob.
 */
package com.quadebex.ads.ui.report.analyze

import ui.report.actions.AnalyzeHomeClickListener
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.click.ClickDispatcher
import app.click.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpRecommendFilterVo
import com.quadebex.ads.repo.entity.vo.SpSearchFilterVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Job
import ui.home.listeners.DispatchingListener

@Route(path = "/analyze/home")
class AnalyzeHomeActivity : BaseActivity(R.layout.activity_analyze_home) {
    /**
     * Cancelled in onPause, so any work still held here stops when the screen leaves the
     * foreground; null means nothing is pending.
     */
    @JvmField
    var pendingJob: Job? = null
    /** The pager's indicator callback of the last refresh, unregistered before the next one. */
    @JvmField
    var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Assigned in initPage; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ownFilterAdapter: SavedFilterAdapter
    /**
     * Read by SavedFilterAdapter.convert on each bind, so toggling it only changes rows bound
     * afterwards until the list is rebound.
     */
    @JvmField
    var editMode = false

    /**
     * The injected key is "adCampaign", which differs from the field name.
     */
    @JvmField
    @Autowired(name = "adCampaign")
    var spCampaign: SpCampaignSummaryVo? = null

    /**
     * Whether this is null alone decides the route family in getResultRoute: any non-null group
     * selects the sponsored products routes.
     */
    @JvmField
    @Autowired(name = "adGroup")
    var spGroup: SpGroupInfoVo? = null

    /**
     * getResultRoute does not consult this; a sponsored brands route is chosen whenever spGroup is
     * null.
     */
    @JvmField
    @Autowired(name = "sbCampaignInfo")
    var sbCampaign: SbCampaignSummaryVo? = null

    // Target types: 1 keyword, 2 search term, 3 targeting, 4 referred ASIN
    @JvmField
    @Autowired(name = "targetType")
    var targetType: Int = 1

    override fun initPage(savedInstanceState: Bundle?) {
        // An unknown type stops page setup with IllegalArgumentException instead of leaving the
        // title blank; for example, targetType 3 puts the targeting label into the title format.
        val target = getString(
            when (targetType) {
                1 -> R.string.analyze_object_keyword
                3 -> R.string.analyze_object_target
                2 -> R.string.analyze_object_search_term
                4 -> R.string.analyze_object_search_asin
                else -> throw IllegalArgumentException("unexpected target type $targetType")
            }
        )
        findViewById<TextView>(R.id.analyze_home_tv_title).text =
            getString(R.string.analyze_home_title, target)

        findViewById<ImageView>(R.id.analyze_home_img_title_explain)
            .setOnClickListener(ClickDispatcher(this, target))

        // One listener class serves three views, told apart only by its integer argument: 2 here,
        // 0 for delete and 1 for the custom button.
        findViewById<TextView>(R.id.analyze_home_tv_recommend)
            .setOnClickListener(AnalyzeHomeClickListener(this, 2))

        ownFilterAdapter = SavedFilterAdapter()
        findViewById<RecyclerView>(R.id.analyze_home_recycler_saved).apply {
            // ROW with WRAP lets chips of different widths flow onto new lines instead of
            // scrolling sideways.
            val layoutManager = FlexboxLayoutManager(this@AnalyzeHomeActivity, FlexDirection.ROW, FlexWrap.WRAP)
            setLayoutManager(layoutManager)
            setAdapter(ownFilterAdapter)
        }

        findViewById<TextView>(R.id.analyze_home_tv_delete)
            .setOnClickListener(AnalyzeHomeClickListener(this, 0))

        findViewById<Button>(R.id.analyze_home_btn_custom)
            .setOnClickListener(AnalyzeHomeClickListener(this, 1))

        findViewById<SmartRefreshLayout>(R.id.analyze_home_srl).setOnRefreshListener(DispatchingListener(this))
    }

    /**
     * Two-step lookup: spGroup set with targetType 2 gives "/analyze/searchTermResult", while
     * spGroup null with targetType 3 throws, because the brands branch maps only types 1 and 2.
     */
    fun getResultRoute(): String {
        // 1: sponsored products (ad group given), 2: sponsored brands
        val campaignType = if (spGroup != null) {
            1
        } else {
            2
        }

        val path: String = when (campaignType) {
            1 -> {
                when (targetType) {
                    1 -> "/analyze/keywordResult"
                    2 -> "/analyze/searchTermResult"
                    3 -> "/analyze/targetResult"
                    4 -> "/analyze/searchAsinResult"
                    else -> throw IllegalArgumentException("unknown targetType $targetType")
                }
            }

            2 -> {
                when (targetType) {
                    1 -> "/analyze/sbKeywordResult"
                    2 -> "/analyze/sbSearchTermResult"
                    else -> throw IllegalArgumentException("unknown targetType $targetType")
                }
            }

            else -> {
                throw IllegalArgumentException("unknown campaignType $campaignType")
            }
        }
        return path
    }

    override fun onResume() {
        super.onResume()
        // Fires the refresh listener on every resume, so the data reloads after returning from
        // another screen.
        findViewById<SmartRefreshLayout>(R.id.analyze_home_srl).autoRefresh()
    }

    override fun onPause() {
        super.onPause()
        pendingJob?.cancel()
    }

    companion object {
        const val NO_TARGET = 0
    }

    /**
     * Starts with a null list, so rows appear only after data is set.
     */
    inner class SavedFilterAdapter : BaseQuickAdapter<SpSearchFilterVo, BaseViewHolder>(
        R.layout.item_saved_analyze, null
    ) {
        override fun convert(helper: BaseViewHolder, item: SpSearchFilterVo) {
            checkNotNull(item)
            val view = helper.itemView
            view.findViewById<TextView>(R.id.item_saved_analyze_tv_name).text = item.name
            view.findViewById<ImageView>(R.id.item_saved_analyze_img_delete)
                .visibility = if (editMode) View.VISIBLE else View.INVISIBLE
            // The handler gets the activity, this adapter, the bound item and its holder.
            view.setOnClickListener(ClickHandler(this@AnalyzeHomeActivity, this, item, helper))
        }
    }

    inner class RecommendFilterAdapter(
        list: MutableList<SpRecommendFilterVo>
    ) : BaseQuickAdapter<SpRecommendFilterVo, BaseViewHolder>(
        R.layout.item_recommend_analyze, list
    ) {
        override fun convert(helper: BaseViewHolder, item: SpRecommendFilterVo) {
            checkNotNull(item)
            val view = helper.itemView

            // Styles cycle every three rows: position 0 is orange, 1 blue, 2 pink, and position 3
            // is orange again.
            val (bgRes, imgRes) = when (helper.adapterPosition % 3) {
                0 -> R.drawable.shape_recommend_analyze_orange to R.drawable.ic_recommend_large
                1 -> R.drawable.shape_recommend_analyze_blue to R.drawable.ic_overlapped_files_large
                else -> R.drawable.shape_recommend_analyze_pink to R.drawable.ic_magnifier_large
            }

            view.setBackgroundResource(bgRes)
            view.findViewById<ImageView>(R.id.item_recommend_analyze_img_icon).setImageResource(imgRes)
            view.findViewById<TextView>(R.id.item_recommend_analyze_tv_title).text = item.name
            view.findViewById<TextView>(R.id.item_recommend_analyze_tv_description).text = item.description

            view.setOnClickListener(
                ClickDispatcher(this@AnalyzeHomeActivity, item)
            )
        }
    }
}
