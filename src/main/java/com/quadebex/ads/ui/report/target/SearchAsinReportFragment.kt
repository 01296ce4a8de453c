/*
 * Shows a paged search-term report inside a host activity and reloads it when the shared
 * TargetGroupViewModel's sort order or date range changes. initPage builds the adapter, whose item
 * callback navigates to the search term detail route. It also binds listHelper to the
 * swipe-refresh layout with a loader that runs SearchAsinPageFetcher and passes results and a
 * count update to observePagedList. Five buttons across an initial row and a selection row share
 * SearchAsinReportClickListener, each with its own index. resetSelectionMode returns to the
 * initial row, and onActivityResult turns a chosen group into negative targets built from the
 * selected items.
 */
package com.quadebex.ads.ui.report.target

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import app.ads.attributed.OnReloadListener
import app.ads.attributed.ChooseGroupDialogs.handleChooseGroupResult
import app.ads.ui.PagingController
import app.report.click.SearchAsinReportClickListener
import app.ui.recycler.OnRefreshListener
import recycler.bindAdapter
import app.util.navigateFromFragment
import actions.addNegativeTargets
import views.gone
import views.visible

class SearchAsinReportFragment :
    BaseFragment(R.layout.fragment_search_asin_report), OnRefreshListener, OnReloadListener {

    companion object {
        private const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance,
     * including its busy flag.
     */
    val viewModel by activityViewModels<TargetGroupViewModel>()
    lateinit var adapter: SearchTermReportAdapter

    /** Back while in selection mode; leaving selection mode removes it. */
    var backCallback: OnBackPressedCallback? = null

    override fun initPage(savedInstanceState: Bundle?) {
        adapter = SearchTermReportAdapter(
            requireActivity()
        ) { navigateFromFragment("/group/searchTermDetail",
            callback = SearchAsinNavigator(this@SearchAsinReportFragment, it)) }
        requireView().findViewById<RecyclerView>(R.id.search_asin_report_recycler)
            .bindAdapter(adapter)

        // Each page request builds a fresh fetcher with this fragment and the requested page and
        // page size.
        listHelper.bindTo(requireView().findViewById(R.id.search_asin_report_srl), adapter) { page, pageSize ->
            val data = requestAsLiveData { SearchAsinPageFetcher(this@SearchAsinReportFragment, page, pageSize).fetch() }
            data.observePagedList(
                this@SearchAsinReportFragment,
                listHelper,
                true,
                SearchAsinCountUpdater(this@SearchAsinReportFragment)
            )
        }

        // 排序与日期
        viewModel.sortOrderLiveData.observe(this) {
            // LiveData delivers a value it already holds when the observer becomes active, so an
            // already-set sort order or date range also triggers a refresh here.
            listHelper.refresh()
        }
        viewModel.dateRangeLiveData.observe(this) {
            listHelper.refresh()
        }

        // 初始按钮行
        requireView().findViewById<Button>(R.id.search_asin_report_btn_analyze)
            .setOnClickListener(SearchAsinReportClickListener(this, 0))
        // Indices 0 to 4 tell the shared listener which of the five buttons was clicked, so each
        // index must stay unique.
        requireView().findViewById<Button>(R.id.search_asin_report_btn_negative_or_export)
            .setOnClickListener(SearchAsinReportClickListener(this, 1))

        // 选择行
        requireView().findViewById<TextView>(R.id.search_asin_report_tv_select_all)
            .setOnClickListener(SearchAsinReportClickListener(this, 2))
        requireView().findViewById<Button>(R.id.search_asin_report_btn_negative)
            .setOnClickListener(SearchAsinReportClickListener(this, 3))
        requireView().findViewById<Button>(R.id.search_asin_report_btn_export)
            .setOnClickListener(SearchAsinReportClickListener(this, 4))
    }

    override fun onRefresh() {
        listHelper.refresh()
    }

    /**
     * Initialized when the fragment is constructed, so it is ready when initPage uses it even
     * though it is declared later.
     */
    val listHelper = PagingController<SearchTermRankVo, BaseViewHolder>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Targets are the queryText values of the items selected when the result arrives.
        // Afterwards, an OK result for request code 3010 or 3011 leaves selection mode.
        handleChooseGroupResult(
            requestCode, resultCode, data
        ) { campaignId, adGroupId, matchType ->
            requireActivity().addNegativeTargets(
                campaignId = campaignId, adGroupId = adGroupId, matchType = matchType,
                targets = adapter.getSelectedItems().map { it.queryText }
            )
        }
        when {
            (requestCode == 3010
            || requestCode == 3011)
            && resultCode == Activity.RESULT_OK-> resetSelectionMode()
        }
    }

    /**
     * 退出选择模式
     */
    fun resetSelectionMode() {
        // Removing the callback first stops back presses from being intercepted; the safe call
        // skips this when no callback was set.
        backCallback?.remove()
        // 启用下拉刷新
        listHelper.setRefreshEnabled(true)
        // 退出选择模式
        adapter.setSelectionMode(false)
        // Clearing the shared busy flag lets other observers of the activity-scoped view model
        // know the selection work has ended.
        viewModel.busy.value = false

        // 按钮行
        visible(
            requireView().findViewById<Button>(R.id.search_asin_report_btn_negative_or_export),
            requireView().findViewById<Button>(R.id.search_asin_report_btn_analyze)
        )
        // 选择行
        gone(
            requireView().findViewById<TextView>(R.id.search_asin_report_tv_select_all),
            requireView().findViewById<Button>(R.id.search_asin_report_btn_negative),
            requireView().findViewById<Button>(R.id.search_asin_report_btn_export)
        )
    }
}
