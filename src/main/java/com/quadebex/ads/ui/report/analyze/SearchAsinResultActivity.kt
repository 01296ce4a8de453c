/*
 * Lists ranked search ASINs and switches the page between browsing and picking.
 * AbsAnalyzeResultActivity drives the page, while this class supplies the loaders, the adapter and
 * the title. onRedoClicked stops further pages from loading, turns on adapter selection, swaps the
 * buttons and installs a back handler. unlockInteraction swaps the buttons back. Returned results
 * submit the selected rows' queryText, and a RESULT_OK for request 3010 or 3011 restores browsing.
 */
package com.quadebex.ads.ui.report.analyze

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.repo.entity.dto.SpListByConditionReq
import com.quadebex.ads.repo.entity.dto.SpListByFilterReq
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import ads.api.AdsQueries
import app.ads.attributed.ChooseGroupDialogs
import com.quadebex.amzad.cn.R
import actions.DateRangeMapper
import views.ViewUtils
import ui.report.actions.SearchAsinBackCallback
import ui.report.actions.SearchAsinClickListener
import ui.report.actions.SearchAsinTermDetailAction

@Route(path = "/analyze/searchAsinResult")
class SearchAsinResultActivity : AbsAnalyzeResultActivity<SearchTermRankVo, SearchTermReportAdapter>(R.layout.activity_search_asin_analyze_result) {

    companion object {
        const val defaultCode: Int = 0

        @JvmStatic
        fun onRedoClicked(activity: SearchAsinResultActivity, v: View) {
            activity.lockInteraction()
            // Load-more is turned off before selection mode starts, so no page is appended to the
            // list while rows are being picked.
            activity.pageLoader.refreshLayout.setEnableLoadMore(false)
            activity.getAdapter().setSelectionMode(true)

            // These ids are the inverse of those in unlockInteraction, so a change here must be
            // mirrored there.
            ViewUtils.setVisibility(
                activity.findViewById<View>(R.id.search_asin_result_btn_select),
                activity.findViewById<View>(R.id.search_asin_result_btn_redo),
                visibility = View.GONE
            )
            ViewUtils.setVisibility(
                activity.findViewById<View>(R.id.search_asin_result_tv_select_all),
                activity.findViewById<View>(R.id.search_asin_result_btn_negative),
                activity.findViewById<View>(R.id.search_asin_result_btn_export),
                visibility = View.VISIBLE
            )
            // The earlier back handler is removed before the new one is added, so repeated calls
            // leave one handler from here registered. Passing the activity as owner ties it to the
            // lifecycle.
            activity.backCallback?.remove()
            activity.backCallback = activity.onBackPressedDispatcher.addCallback(activity, onBackPressed = SearchAsinBackCallback(activity))
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        findViewById<TextView>(R.id.search_asin_result_tv_title).text = getString(R.string.analyze_result_title, getString(R.string.analyze_object_search_asin))
        // One listener class handles all five controls, keyed by index: 0 redo, 1 negative, 2
        // export, 3 select all, 4 select.
        findViewById<Button>(R.id.search_asin_result_btn_redo).setOnClickListener(SearchAsinClickListener(this, 0))
        findViewById<Button>(R.id.search_asin_result_btn_negative).setOnClickListener(SearchAsinClickListener(this, 1))
        findViewById<Button>(R.id.search_asin_result_btn_export).setOnClickListener(SearchAsinClickListener(this, 2))
        findViewById<TextView>(R.id.search_asin_result_tv_select_all).setOnClickListener(SearchAsinClickListener(this, 3))
        findViewById<Button>(R.id.search_asin_result_btn_select).setOnClickListener(SearchAsinClickListener(this, 4))
    }

    override fun createAdapter(): SearchTermReportAdapter {
        return SearchTermReportAdapter(this, SearchAsinTermDetailAction(this))
    }

    /**
     * After the base unlock, select and redo are shown and the three picking controls are hidden.
     * This override itself does not touch load-more or selection mode.
     */
    override fun unlockInteraction() {
        super.unlockInteraction()
        ViewUtils.setVisibility(
            findViewById<View>(R.id.search_asin_result_btn_select),
            findViewById<View>(R.id.search_asin_result_btn_redo),
            visibility = View.VISIBLE
        )
        ViewUtils.setVisibility(
            findViewById<View>(R.id.search_asin_result_tv_select_all),
            findViewById<View>(R.id.search_asin_result_btn_negative),
            findViewById<View>(R.id.search_asin_result_btn_export),
            visibility = View.GONE
        )
    }

    /**
     * Both loaders are suspend calls straight to the AdsQueries.service search-term rank
     * endpoints, the same ones SearchTermResultActivity uses.
     */
    override suspend fun loadByCondition(req: SpListByConditionReq) =
        AdsQueries.service.listSearchTermRanksByCondition(req)

    override suspend fun loadByFilter(req: SpListByFilterReq) =
        AdsQueries.service.listSearchTermRanksByFilter(req)

    override fun getTitleRes(): Int {
        return R.string.analyze_object_search_asin
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback runs only when handleChooseGroupResult invokes it. It reads the adapter's
        // selection at that moment and passes each row's queryText along with the chosen campaign,
        // ad group and filter type.
        ChooseGroupDialogs.handleChooseGroupResult(requestCode, resultCode, data){ campaignId, adGroupId, filterType ->
            DateRangeMapper.submitSearchAsins(
                this,
                campaignId,
                adGroupId,
                filterType,
                getAdapter().getSelectedItems().map { it.queryText }
            )

        }

        // Only a success for 3010 or 3011 ends picking. For example, 3011 with RESULT_CANCELED
        // keeps the picking buttons shown.
        if ((requestCode == 3010
                    || requestCode == 3011)
            && resultCode == RESULT_OK
        ) {
            unlockInteraction()
        }

    }
}
