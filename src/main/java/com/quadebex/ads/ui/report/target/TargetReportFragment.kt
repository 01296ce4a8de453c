/*
 * Shows a paged, pull-to-refresh list of targets for one ad group, with a bottom bar for batch
 * actions. The view model comes from the host activity's store and factory, and it holds the
 * group, campaign, date range and sort order. initPage must run first: it creates the adapter,
 * binds PagingController to the refresh layout with a page fetcher, and wires the buttons. A
 * change of sort or date, a pull, onRefresh, or an OK result for request code 2000 or 2002 each
 * reloads the list through pagingController.refresh.
 */
package com.quadebex.ads.ui.report.target

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.ads.attributed.OnReloadListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.ads.util.ui.observePagedList
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import util.requireValue
import app.util.navigateFromFragment
import app.ui.recycler.OnRefreshListener
import recycler.setupAdapter
import app.report.click.TargetBatchUpdateHandler
import app.report.click.TargetReportClickListener
import app.report.click.updateBidCoroutine
import app.ads.ui.PagingController
import views.setVisibility
import java.math.BigDecimal

class TargetReportFragment : BaseFragment(R.layout.fragment_target_report), OnRefreshListener,
    OnReloadListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get this instance, and it
     * outlives this fragment.
     */
    val viewModel: TargetGroupViewModel by createViewModelLazy(
        TargetGroupViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
    )

    /**
     * Assigned in initPage. Calling exitSelectionMode before that throws, because the property is
     * still uninitialized.
     */
    lateinit var adapter: TargetReportAdapter
    val pagingController = PagingController<SpTargetRankVo, BaseViewHolder>()

    /** Back while in selection mode; leaving selection mode removes it. */
    var backCallback: OnBackPressedCallback? = null

    /**
     * Undoes selection mode in order. The back callback is removed so back works normally again,
     * pull-to-refresh is re-enabled, the adapter leaves selection mode and busy is cleared. Then
     * select-all, pause and archive are hidden and the normal buttons are shown. It needs the
     * view, since requireView throws once the view is gone.
     */
    fun exitSelectionMode() {
        backCallback?.remove()
        pagingController.setRefreshEnabled(true)
        adapter.setSelectionMode(false)
        viewModel.busy.value = false
        arrayOf<View>(
            requireView().findViewById<TextView>(R.id.target_report_tv_select_all),
            requireView().findViewById<Button>(R.id.target_report_btn_pause),
            requireView().findViewById<Button>(R.id.target_report_btn_archive),
        ).setVisibility(View.GONE)
        arrayOf<View>(
            requireView().findViewById<Button>(R.id.target_report_btn_pause_archive),
            requireView().findViewById<Button>(R.id.target_report_btn_analyze),
        ).setVisibility(View.VISIBLE)
    }

    /**
     * Runs updateBidCoroutine as LiveData and observes it with a loading state.
     * TargetBatchUpdateHandler receives the outcome.
     */
    private fun updateBid(targetId: Long, bid: BigDecimal) {
        val liveData = requestAsLiveData { updateBidCoroutine(this, targetId, bid) }
        liveData.observeWithLoading(this, callback = TargetBatchUpdateHandler(this))
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws. groupId is read once here, so
     * the adapter keeps that value.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        adapter = TargetReportAdapter(
            requireActivity() as BaseActivity,
            viewModel.groupInfo.groupId,
            ::updateBid
        ) { target ->
            navigateFromFragment(
                "/group/targetDetail",
                mapOf(
                    "id" to target.targetId,
                    "dateRange" to viewModel.dateRangeLiveData.requireValue(),
                    "adCampaign" to viewModel.campaignInfo,
                    "adGroup" to viewModel.groupInfo,
                ),
                2000
            )
        }
        requireView().findViewById<RecyclerView>(R.id.target_report_recycler)
            .setupAdapter(adapter)
        // For each load, the controller passes a page index and a page. The fetch result feeds
        // back into the same controller, and TargetReportCountUpdater receives the fragment.
        pagingController.bindTo(requireView().findViewById<SmartRefreshLayout>(R.id.target_report_srl), adapter) { index, page ->
            requestAsLiveData { TargetPageFetcher(this, index, page).fetch() }
                .observePagedList(this, pagingController, true, TargetReportCountUpdater(this))
        }
        // LiveData delivers any current value when the observer starts, so these observers can
        // refresh once on start and again on each change.
        viewModel.sortOrderLiveData.observe(this) { pagingController.refresh() }
        viewModel.dateRangeLiveData.observe(this) { pagingController.refresh() }

        //bottom bar
        requireView().findViewById<Button>(R.id.target_report_btn_pause_archive)
            .setOnClickListener(TargetReportClickListener(this, 0))
        requireView().findViewById<TextView>(R.id.target_report_tv_select_all)
            .setOnClickListener(TargetReportClickListener(this, 1))

        requireView().findViewById<Button>(R.id.target_report_btn_pause)
            .setOnClickListener(TargetReportClickListener(this, 2))
        requireView().findViewById<Button>(R.id.target_report_btn_archive)
            .setOnClickListener(TargetReportClickListener(this, 3))
        requireView().findViewById<Button>(R.id.target_report_btn_analyze)
            .setOnClickListener(TargetReportClickListener(this, 4))
    }

    override fun onRefresh() {
        pagingController.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes reload the list only on RESULT_OK. A cancelled return leaves the list
        // as it is.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            pagingController.refresh()
        }
        if (requestCode == 2002 && resultCode == Activity.RESULT_OK) {
            pagingController.refresh()
        }
    }
}
