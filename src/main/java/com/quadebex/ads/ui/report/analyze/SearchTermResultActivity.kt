/*
 * Lists ranked search terms and switches the page between browsing and picking.
 * AbsAnalyzeResultActivity drives the page, and this class supplies the loaders, the adapter and
 * the title. onRedoClicked locks interaction, swaps the visible buttons and installs a back
 * handler, and unlockInteraction swaps them back. Returned results export the selected rows'
 * queryText, and a RESULT_OK for request 3000 or 3001 restores browsing.
 */
package com.quadebex.ads.ui.report.analyze

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import actions.DateRangeMapper
import app.ads.attributed.ChooseGroupDialogs
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.repo.entity.dto.SpListByConditionReq
import com.quadebex.ads.repo.entity.dto.SpListByFilterReq
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter
import ads.api.AdsQueries
import com.quadebex.amzad.cn.R
import views.ViewUtils
import ui.report.actions.BackPressCallbackLambda
import ui.report.actions.SearchTermClickListener
import ui.report.actions.SearchTermDetailAction

/**
 * ARouter opens this activity by this path. The layout is shared with SbSearchTermResultActivity,
 * so both pages use the same search_term_result view ids.
 */
@Route(path = "/analyze/searchTermResult")
class SearchTermResultActivity : AbsAnalyzeResultActivity<SearchTermRankVo, SearchTermReportAdapter>(R.layout.activity_search_term_analyze_result) {

    companion object {
        const val defaultCode: Int = 0

        /**
         * The view argument is not read. Unlike the ASIN page, this path neither disables
         * load-more nor changes the adapter's selection mode.
         */
        @JvmStatic
        fun onRedoClicked(activity: SearchTermResultActivity, v: View) {
            activity.lockInteraction()

            ViewUtils.setVisibility(
                activity.findViewById<View>(R.id.search_term_result_btn_select),
                activity.findViewById<View>(R.id.search_term_result_btn_redo),
                visibility = View.GONE
            )
            ViewUtils.setVisibility(
                activity.findViewById<View>(R.id.search_term_result_tv_select_all),
                activity.findViewById<View>(R.id.search_term_result_btn_negative),
                activity.findViewById<View>(R.id.search_term_result_btn_export),
                visibility = View.VISIBLE
            )


            // Removing the old handler before adding the new one stops repeated calls from
            // stacking back handlers. Passing the activity as owner scopes the new handler to its
            // lifecycle.
            activity.backCallback?.remove()
            activity.backCallback = activity.onBackPressedDispatcher.addCallback(activity, onBackPressed = BackPressCallbackLambda(activity))
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        findViewById<TextView>(R.id.search_term_result_tv_title).text = getString(R.string.analyze_result_title, getString(R.string.analyze_object_search_term))
        // The index tells the shared listener which control fired: 0 redo, 1 negative, 2 export, 3
        // select all, 4 select.
        findViewById<Button>(R.id.search_term_result_btn_redo).setOnClickListener(SearchTermClickListener(this, 0))
        findViewById<Button>(R.id.search_term_result_btn_negative).setOnClickListener(SearchTermClickListener(this, 1))
        findViewById<Button>(R.id.search_term_result_btn_export).setOnClickListener(SearchTermClickListener(this, 2))
        findViewById<TextView>(R.id.search_term_result_tv_select_all).setOnClickListener(SearchTermClickListener(this, 3))
        findViewById<Button>(R.id.search_term_result_btn_select).setOnClickListener(SearchTermClickListener(this, 4))
    }

    override fun createAdapter(): SearchTermReportAdapter {
        return SearchTermReportAdapter(this, SearchTermDetailAction(this))
    }

    /**
     * Restores browsing after the base unlock by undoing exactly the visibility swap in
     * onRedoClicked.
     */
    override fun unlockInteraction() {
        super.unlockInteraction()
        ViewUtils.setVisibility(
            findViewById<View>(R.id.search_term_result_btn_select),
            findViewById<View>(R.id.search_term_result_btn_redo),
            visibility = View.VISIBLE
        )
        ViewUtils.setVisibility(
            findViewById<View>(R.id.search_term_result_tv_select_all),
            findViewById<View>(R.id.search_term_result_btn_negative),
            findViewById<View>(R.id.search_term_result_btn_export),
            visibility = View.GONE
        )
    }

    /**
     * Each loader is a suspend call straight to AdsQueries.service. These are the non-SB
     * search-term rank endpoints.
     */
    override suspend fun loadByCondition(req: SpListByConditionReq) =
        AdsQueries.service.listSearchTermRanksByCondition(req)

    override suspend fun loadByFilter(req: SpListByFilterReq) =
        AdsQueries.service.listSearchTermRanksByFilter(req)

    /**
     * This is the same string that initPage formats into the page title.
     */
    override fun getTitleRes(): Int {
        return R.string.analyze_object_search_term
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first. The adapter's selection is read only when handleChooseGroupResult
        // invokes the callback, and each selected row contributes its queryText.
        super.onActivityResult(requestCode, resultCode, data)
        // The group chosen for the export (request 2001) gets the selected search terms.
        ChooseGroupDialogs.handleChooseGroupResult(requestCode, resultCode, data) { campaignId, adGroupId, groupType ->
            DateRangeMapper.exportSearchTerms(this, campaignId, adGroupId, groupType, getAdapter().getSelectedItems().map { it.queryText })
        }
        // Only a success for 3000 or 3001 ends picking. For example, 3000 with RESULT_OK unlocks,
        // while 3000 with RESULT_CANCELED leaves the picking buttons shown.
        if ((requestCode == 3000
                    || requestCode == 3001)
            && resultCode == RESULT_OK
        ) {
            unlockInteraction()
        }
    }
}
