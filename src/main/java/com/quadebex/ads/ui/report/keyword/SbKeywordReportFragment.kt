/*
 * Shows a paged keyword report for one SB campaign, with state shared through an activity-scoped
 * SbKwViewModel. initPage creates the adapter, attaches it to the recycler and binds the pager to
 * the SmartRefreshLayout with a loader that fetches each page. Changes to the view model's filter,
 * date range and selection flag all trigger a reload, and the five bottom controls hand off to
 * SbKeywordReportClickListener2 with indices 0 to 4. exitSelectionMode undoes selection mode, and
 * results from the detail screen reload the list.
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
import app.ads.attributed.OnReloadListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ads.ui.PagingController
import app.keyword.SbKeywordReportClickListener2
import util.requireValue
import app.util.navigateFromFragment
import app.ui.recycler.OnRefreshListener
import recycler.bindAdapter
import views.ViewUtils

class SbKeywordReportFragment : BaseFragment(R.layout.fragment_keyword_report), OnRefreshListener, OnReloadListener {

    /**
     * Shared with the host activity, so campaignInfo must be assigned there before initPage reads
     * it, or the lateinit access throws.
     */
    val viewModel by activityViewModels<SbKwViewModel>()
    /**
     * Assigned only in initPage; calling exitSelectionMode earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SbKeywordReportAdapter
    val pager = PagingController<SpKeywordRankVo, BaseViewHolder>()

    /** Back while in selection mode; leaving selection mode removes it. */
    var backCallback: OnBackPressedCallback? = null

    // Leaves selection mode and restores the default action buttons
    fun exitSelectionMode() {
        // With the callback removed, back presses are no longer intercepted; when none was
        // registered the safe call does nothing.
        backCallback?.remove()
        pager.setRefreshEnabled(true)
        adapter.setSelectionMode(false)
        // Setting the value fires the selectionEnabled observer in initPage, which reloads the
        // list.
        viewModel.selectionEnabled.value = false
        // Hides the selection-only controls, then the next call restores the pause/archive and
        // analyze buttons shown outside selection mode.
        ViewUtils.setVisibility(
            arrayOf<View>(
                requireView().findViewById(R.id.keyword_report_tv_select_all),
                requireView().findViewById(R.id.keyword_report_btn_pause),
                requireView().findViewById(R.id.keyword_report_btn_archive)
            ),
            View.GONE
        )
        ViewUtils.setVisibility(
            arrayOf<View>(
                requireView().findViewById(R.id.keyword_report_btn_pause_archive),
                requireView().findViewById(R.id.keyword_report_btn_analyze)
            ),
            View.VISIBLE
        )
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // pager::autoRefresh becomes the adapter's data-invalidated callback; opening a row passes
        // the campaign, keyword id and current date range, using request code 2000, which
        // onActivityResult watches.
        adapter = SbKeywordReportAdapter(requireActivity() as BaseActivity, viewModel.campaignInfo, pager::autoRefresh) {
            this@SbKeywordReportFragment.navigateFromFragment(
                "/sb/keyword/detail",
                mapOf(
                    "sbCampaignInfo" to viewModel.campaignInfo,
                    "id" to it.keywordId,
                    "dateRange" to viewModel.loadState.requireValue()
                ),
                2000
            )
        }
        requireView().findViewById<RecyclerView>(R.id.keyword_report_recycler).bindAdapter(adapter)
        // For each page and size the pager asks for, the coroutine result is wrapped in LiveData
        // and fed back through observePagedList, with the count binder receiving this fragment.
        pager.bindTo(requireView().findViewById<SmartRefreshLayout>(R.id.keyword_report_srl), adapter) { page, size ->
            requestAsLiveData { SbKeywordReportPageCoroutine(page, size) }.observePagedList(
                this, pager, true,
                SbKeywordReportCountBinder(this)
            )
        }
        // LiveData also delivers an already-set value when an observer registers, so a filter,
        // date range or selection value present at startup triggers a load at once.
        viewModel.filterQuery.observe(this) {
            pager.autoRefresh()
        }
        // Date range and selection changes refresh through the layout's own autoRefresh rather
        // than through the pager.
        viewModel.loadState.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.keyword_report_srl).autoRefresh()
        }
        viewModel.selectionEnabled.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.keyword_report_srl).autoRefresh()
        }
        // The index tells the shared listener class which control was tapped: 0 pause/archive, 1
        // select all, 2 pause, 3 archive, 4 analyze.
        requireView().findViewById<Button>(R.id.keyword_report_btn_pause_archive).setOnClickListener(
            SbKeywordReportClickListener2(this, 0)
        )
        requireView().findViewById<TextView>(R.id.keyword_report_tv_select_all).setOnClickListener(
            SbKeywordReportClickListener2(this, 1)
        )
        requireView().findViewById<Button>(R.id.keyword_report_btn_pause).setOnClickListener(
            SbKeywordReportClickListener2(this, 2)
        )
        requireView().findViewById<Button>(R.id.keyword_report_btn_archive).setOnClickListener(
            SbKeywordReportClickListener2(this, 3)
        )
        requireView().findViewById<Button>(R.id.keyword_report_btn_analyze).setOnClickListener(
            SbKeywordReportClickListener2(this, 4)
        )
    }

    /**
     * The pull-to-refresh callback goes through the pager so paging restarts.
     */
    override fun onRefresh() {
        pager.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from request code 2000 or 2002 reloads; cancelled screens leave the list
        // unchanged.
        if ((requestCode == 2000 && resultCode == Activity.RESULT_OK)
            || (requestCode == 2002 && resultCode == Activity.RESULT_OK)
        ) {
            pager.autoRefresh()
        }
    }
}
