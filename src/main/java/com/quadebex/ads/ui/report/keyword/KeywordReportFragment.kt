/*
 * Shows a paged keyword report for one ad group, using the activity-scoped KeywordGroupViewModel
 * for the campaign, group, date range, sort order and search state. initPage creates the adapter,
 * binds it and the swipe-refresh layout to the PagingController, and gives the controller a page
 * loader. After that, changes to sort order or date range, pull-to-refresh, adapter invalidation
 * and accepted activity results all lead to silentRefresh. All five action buttons share
 * KeywordReportClickListener and are told apart by an integer index, and exitSelectionMode undoes
 * the selection-mode UI state.
 */
package com.quadebex.ads.ui.report.keyword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.ads.attributed.OnReloadListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import app.ads.ui.PagingController
import app.keyword.KeywordReportClickListener
import kotlinx.android.synthetic.main.fragment_keyword_report.*
import app.ui.recycler.OnRefreshListener
import recycler.bindAdapter
import app.util.navigateFromFragment
import views.gone
import views.visible

class KeywordReportFragment : BaseFragment(R.layout.fragment_keyword_report),
    OnRefreshListener, OnReloadListener {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same sort order,
     * date range and search state.
     */
    val viewModel: KeywordGroupViewModel by activityViewModels()

    /**
     * Assigned only in initPage; exitSelectionMode reads it, so calling that before initPage
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: KeywordReportAdapter

    val pagingHelper = PagingController<SpKeywordRankVo, BaseViewHolder>()

    /** Back while in selection mode; leaving selection mode removes it. */
    var backCallback: OnBackPressedCallback? = null

    companion object {
        @JvmStatic
        fun exitSelectionMode(fragment: KeywordReportFragment) {
            fragment.backCallback?.remove()
            fragment.pagingHelper.setRefreshEnabled(true)
            fragment.adapter.setSelectionMode(false)
            fragment.viewModel.searchActive.value = false

            gone(
                fragment.keyword_report_tv_select_all,
                fragment.keyword_report_btn_pause,
                fragment.keyword_report_btn_archive
            )
            visible(
                fragment.keyword_report_btn_pause_archive,
                fragment.keyword_report_btn_analyze
            )
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // The item-detail callback starts navigation with request code 2000, and onActivityResult
        // refreshes the list when that request returns RESULT_OK.
        adapter = KeywordReportAdapter(
            activity = requireActivity() as BaseActivity,
            groupId = viewModel.groupInfo.groupId,
            onDataInvalidated = { pagingHelper.silentRefresh() },
            onClickItemDetail = { item ->
                navigateFromFragment(
                    "/group/keywordDetail",
                    mapOf(
                        "adCampaign" to viewModel.campaignInfo,
                        "adGroup" to viewModel.groupInfo,
                        "id" to item.keywordId,
                        "dateRange" to viewModel.dateRange.value,
                    ),
                    2000
                )
            }
        )

        keyword_report_recycler.bindAdapter(adapter)

        // For each page the controller asks for, the loader runs KeywordReportPageCoroutine with
        // that page number and size and feeds the observed result back into pagingHelper.
        pagingHelper.bindTo(
            keyword_report_srl,
            adapter,
            { currPage, pageSize ->
                requestAsLiveData { KeywordReportPageCoroutine(currPage, pageSize) }.observePagedList(
                    this,
                    pagingHelper,
                    true,
                    KeywordReportCountBinder(this)
                )
            }
        )

        // LiveData gives an observer the current value once it becomes active, so a value that is
        // already set also causes a refresh when the page starts.
        viewModel.sortOrder.observe(this) { pagingHelper.silentRefresh() }
        viewModel.dateRange.observe(this) { pagingHelper.silentRefresh() }

        // The indices 0 to 4 are the only thing that tells KeywordReportClickListener which button
        // was pressed, so they must stay in line with how that listener handles them.
        keyword_report_btn_pause_archive
            .setOnClickListener(KeywordReportClickListener(this@KeywordReportFragment, 0))

        keyword_report_tv_select_all
            .setOnClickListener(KeywordReportClickListener(this@KeywordReportFragment, 1))

        keyword_report_btn_pause
            .setOnClickListener(KeywordReportClickListener(this@KeywordReportFragment, 2))

        keyword_report_btn_archive
            .setOnClickListener(KeywordReportClickListener(this@KeywordReportFragment, 3))

        keyword_report_btn_analyze
            .setOnClickListener(KeywordReportClickListener(this@KeywordReportFragment, 4))
    }

    /**
     * Pull-to-refresh uses the same silent reload as the other triggers.
     */
    override fun onRefresh() {
        pagingHelper.silentRefresh()
    }

    /**
     * Request code 2000 is the one used by the keyword-detail navigation in initPage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only when request code 2000 or 2002 returns RESULT_OK. Cancelled
        // results and other codes leave it as it is.
        if ((requestCode == 2000 && resultCode == Activity.RESULT_OK)
            || (requestCode == 2002 && resultCode == Activity.RESULT_OK)
        ) {
            pagingHelper.silentRefresh()
        }
    }
}
