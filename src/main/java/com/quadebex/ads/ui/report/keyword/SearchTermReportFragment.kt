/*
 * Shows a paged search-term ranking whose sort order and date range come from a
 * KeywordGroupViewModel shared with the host activity. Any change to either value, or an onRefresh
 * call, reloads the list through the pager. Tapping a row opens the search-term detail route. A
 * set of buttons drives a selection mode, and exitSelectionMode undoes it by dropping the back
 * callback, restoring refresh and swapping the buttons back. Results returned from the group
 * chooser export the selected rows' query texts, and request codes 3000 and 3001 with RESULT_OK
 * also leave selection mode.
 */
package com.quadebex.ads.ui.report.keyword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.keyword.SearchTermClickListener as SearchTermReportClickListener
import actions.DateRangeMapper.exportSearchTerms
import app.ads.attributed.OnReloadListener
import app.ads.attributed.ChooseGroupDialogs.handleChooseGroupResult
import app.util.navigateFromFragment
import app.ads.ui.PagingController
import app.ui.recycler.OnRefreshListener
import recycler.bindAdapter
import views.setVisibility

class SearchTermReportFragment : BaseFragment(R.layout.fragment_search_term_report), OnRefreshListener,
    OnReloadListener {

    /**
     * Scoped to the activity, so sibling fragments of the same activity see the same sort order,
     * date range and searchActive values.
     */
    val viewModel: KeywordGroupViewModel by activityViewModels()
    val pager = PagingController<SearchTermRankVo, BaseViewHolder>()
    lateinit var adapter: SearchTermReportAdapter

    /** Back while in selection mode; leaving selection mode removes it. */
    var backCallback: OnBackPressedCallback? = null

    override fun initPage(savedInstanceState: Bundle?) {
        // 初始化适配器，点击条目进入搜索词详情
        adapter = SearchTermReportAdapter(requireActivity()) { vo ->
            navigateFromFragment(
                "/group/searchTermDetail",
                callback = SearchTermNavigator(this, vo)
            )
        }

        // 设置 RecyclerView
        view?.findViewById<RecyclerView>(R.id.search_term_report_recycler)!!.bindAdapter(adapter)

        // Each page load runs SearchTermReportPageCoroutine and passes the result, along with a
        // count binder for this fragment, back to the pager.
        pager.bindTo(view?.findViewById<SmartRefreshLayout>(R.id.search_term_report_srl)!!, adapter,
            { pageNum, pageSize ->
                requestAsLiveData { SearchTermReportPageCoroutine(pageNum, pageSize) }.observePagedList(this, pager, true, SearchTermReportCountBinder(this))
            })

        // LiveData also delivers an already-set value when the observer becomes active, so these
        // can trigger a reload as soon as the page starts.
        viewModel.sortOrder.observe(this) { pager.autoRefresh() }
        viewModel.dateRange.observe(this) { pager.autoRefresh() }

        // 按钮点击监听
        view?.findViewById<Button>(R.id.search_term_report_btn_negative_or_export)!!
            .setOnClickListener(SearchTermReportClickListener(this, 0))
        // All five buttons share one listener class; the integer passed with each one tells them
        // apart.
        view?.findViewById<TextView>(R.id.search_term_report_tv_select_all)!!
            .setOnClickListener(SearchTermReportClickListener(this, 1))
        view?.findViewById<Button>(R.id.search_term_report_btn_negative)!!
            .setOnClickListener(SearchTermReportClickListener(this, 2))
        view?.findViewById<Button>(R.id.search_term_report_btn_export)!!
            .setOnClickListener(SearchTermReportClickListener(this, 3))
        view?.findViewById<Button>(R.id.search_term_report_btn_analyze)!!
            .setOnClickListener(SearchTermReportClickListener(this, 4))
    }

    /**
     * 退出选择模式
     */
    fun exitSelectionMode() {
        // Removing the callback returns the back press to its normal handling once selection mode
        // ends.
        backCallback?.remove()
        // Pull-to-refresh is switched back on here, so lists reloaded afterwards can be refreshed
        // again.
        pager.setRefreshEnabled(true)
        adapter.setSelectionMode(false)
        // Clearing this shared flag informs any other observer of the view model that selection
        // mode has ended.
        viewModel.searchActive.value = false

        // 显示普通操作按钮
        setVisibility(
            view?.findViewById<View>(R.id.search_term_report_btn_negative_or_export)!!,
            view?.findViewById<View>(R.id.search_term_report_btn_analyze)!!,
            visibility = View.VISIBLE
        )

        // 隐藏选择模式下的按钮
        setVisibility(
            view?.findViewById<View>(R.id.search_term_report_tv_select_all)!!,
            view?.findViewById<View>(R.id.search_term_report_btn_negative)!!,
            view?.findViewById<View>(R.id.search_term_report_btn_export)!!,
            visibility = View.GONE
        )
    }

    /**
     * Called through OnRefreshListener, so other components can reload this list from the start.
     */
    override fun onRefresh() {
        pager.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chooser result yields a group id, report id and export type, and the export receives
        // the query text of every currently selected row.
        handleChooseGroupResult(requestCode, resultCode, data) { groupId, reportId, exportType ->
            exportSearchTerms(
                requireActivity(),
                groupId,
                reportId,
                exportType,
                adapter.getSelectedItems().map { it.queryText })
        }
        if ((requestCode == 3000 || requestCode == 3001) && resultCode == Activity.RESULT_OK) {
            exitSelectionMode()
        }
    }
}
