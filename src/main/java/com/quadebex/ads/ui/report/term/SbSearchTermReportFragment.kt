/*
 * Shows a paged search-term report for the campaign held in an activity-scoped view model, with a
 * selection mode for batch actions. initPage builds the adapter, binds a paging controller to the
 * refresh layout and list, and observes filterQuery and loadState so that any change reloads the
 * pages. Each action control hands its own index to one shared click listener. When a chosen-group
 * result comes back, the query texts of the selected rows are submitted, and exitSelectMode
 * restores the normal buttons and the shared selection flag.
 */
package com.quadebex.ads.ui.report.term

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.amzad.cn.R
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import com.quadebex.ads.ui.report.keyword.SbKwViewModel
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.requestAsLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ads.attributed.OnReloadListener
import app.ads.attributed.ChooseGroupDialogs.handleChooseGroupResult
import actions.submitSearchTerms
import util.requireValue
import searchterm.SbSearchTermReportClickListener
import app.util.navigateFromFragment
import app.ads.ui.PagingController
import app.ui.recycler.OnRefreshListener
import recycler.setupAdapter
import views.setVisibility

class SbSearchTermReportFragment:BaseFragment(R.layout.fragment_search_term_report),
    OnRefreshListener, OnReloadListener {

    /**
     * Scoped to the activity, so filter and date-range changes made by other screens in the same
     * activity reach this fragment.
     */
    val viewModel by activityViewModels<SbKwViewModel>()


    lateinit var adapter: SearchTermReportAdapter

    /** Back while in selection mode; leaving selection mode removes it. */
    var backCallback: OnBackPressedCallback? = null

    val pageLoader = PagingController<SearchTermRankVo, BaseViewHolder>()

    override fun initPage(savedInstanceState: Bundle?) {
        // An item tap opens the detail route with the campaign info, the tapped query text and the
        // current loadState value as the date range. These values are read at tap time, not when
        // the adapter is created.
        adapter = SearchTermReportAdapter(requireActivity(), {selected ->
            navigateFromFragment("/sb/searchTerm/detail", mapOf(
                "sbCampaignInfo" to viewModel.campaignInfo,
                "queryText" to selected.queryText,
                "dateRange" to viewModel.loadState.requireValue()
            ))
        })
        requireView().findViewById<RecyclerView>(R.id.search_term_report_recycler).setupAdapter(adapter)

        // For each requested page index and size, the loader builds a LiveData request and feeds
        // its result back into pageLoader, with SbSearchTermReportCountUpdater receiving this
        // fragment.
        pageLoader.bindTo(requireView().findViewById<SmartRefreshLayout>(R.id.search_term_report_srl), adapter) { pageIndex, pageSize ->
            requestAsLiveData { loadSbSearchTermReportPage(pageIndex, pageSize) }.observePagedList(
                this,
                pageLoader,
                true,
                SbSearchTermReportCountUpdater(this)
            )
        }
        // Observed with the fragment itself as lifecycle owner, so every new value triggers
        // pageLoader.refresh.
        viewModel.filterQuery.observe(this, Observer {_ ->
            pageLoader.refresh()
        })
        viewModel.loadState.observe(this, Observer {_ ->
            pageLoader.refresh()
        })

        // The integer tells the shared listener which control fired: 0 for negative-or-export, 1
        // for select all, 2 for negative, 3 for export and 4 for analyze.
        requireView().findViewById<Button>(R.id.search_term_report_btn_negative_or_export).setOnClickListener(SbSearchTermReportClickListener(this,0))
        requireView().findViewById<TextView>(R.id.search_term_report_tv_select_all).setOnClickListener(SbSearchTermReportClickListener(this, 1))
        requireView().findViewById<Button>(R.id.search_term_report_btn_negative).setOnClickListener(SbSearchTermReportClickListener(this, 2))
        requireView().findViewById<Button>(R.id.search_term_report_btn_export).setOnClickListener(SbSearchTermReportClickListener(this, 3))
        requireView().findViewById<Button>(R.id.search_term_report_btn_analyze).setOnClickListener(SbSearchTermReportClickListener(this, 4))
    }

    fun exitSelectMode(){
        // Dropping the callback returns back presses to default handling, and refresh is turned on
        // again.
        backCallback?.remove()
        pageLoader.setRefreshEnabled(true)
        adapter.setSelectionMode(false)
        viewModel.selectionEnabled.value = false

        // The two normal buttons return and the three selection-only controls are hidden.
        setVisibility(
            requireView().findViewById<View>(R.id.search_term_report_btn_negative_or_export),
            requireView().findViewById<View>(R.id.search_term_report_btn_analyze),
            visibility = View.VISIBLE
        )
        setVisibility(
            requireView().findViewById<View>(R.id.search_term_report_tv_select_all),
            requireView().findViewById<View>(R.id.search_term_report_btn_negative),
            requireView().findViewById<View>(R.id.search_term_report_btn_export),
            visibility = View.GONE
        )
    }

    /**
     * OnRefreshListener
     */
    override fun onRefresh() {
        pageLoader.refresh()
    }

    companion object{
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * onActivityResult
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the selected items' query texts before the exit below turns selection mode off.
        handleChooseGroupResult(requestCode, resultCode, data) { campaignId, groupId, neGroupType ->
            requireActivity().submitSearchTerms(campaignId, groupId, neGroupType, adapter.getSelectedItems().map {vo -> vo.queryText})
        }
        // Only request codes 3000 and 3001 with RESULT_OK leave selection mode. A cancelled result
        // keeps the current selection.
        if((requestCode == 3000 || requestCode == 3001) && resultCode == Activity.RESULT_OK){
            exitSelectMode()
        }
    }
}
