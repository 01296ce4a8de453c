/*
 * Lists keyword rank results from an analysis by plugging keyword pieces into
 * AbsAnalyzeResultActivity: a title, an adapter and two suspend loaders that forward filter and
 * condition requests to AdsQueries.service. The bottom bar has two states. onSelectModeToggle
 * locks interaction and shows select-all, pause and archive in place of select and redo, and
 * unlockInteraction restores them. A result for request 2000 with RESULT_OK refreshes the list
 * through pageLoader.
 */
package com.quadebex.ads.ui.report.analyze

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.dto.SpListByConditionReq
import com.quadebex.ads.repo.entity.dto.SpListByFilterReq
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter
import com.quadebex.amzad.cn.R
import views.ViewUtils
import ui.report.actions.KeywordActionListener
import ui.report.actions.KeywordReloadAction
import ui.report.actions.OpenKeywordDetailAction

@Route(path = "/analyze/keywordResult")
class KeywordResultActivity :
    AbsAnalyzeResultActivity<SpKeywordRankVo, KeywordReportAdapter>(R.layout.activity_keyword_analyze_result) {

    override fun initPage(savedInstanceState: Bundle?) {
        // super.initPage runs first, so the base setup is done before the title and listeners are
        // added here.
        super.initPage(savedInstanceState)
        findViewById<TextView>(R.id.keyword_result_tv_title).text = getString(
            R.string.analyze_result_title,
            getString(R.string.analyze_object_keyword)
        )

        // All six bar controls share KeywordActionListener, told apart by the index 0 to 5 passed
        // with the activity; the listener decides what each index does.
        findViewById<TextView>(R.id.keyword_result_tv_batch_update_bid).setOnClickListener(
            KeywordActionListener(this, 0)
        )
        findViewById<Button>(R.id.keyword_result_btn_redo).setOnClickListener(
            KeywordActionListener(this, 1)
        )
        findViewById<Button>(R.id.keyword_result_btn_pause).setOnClickListener(
            KeywordActionListener(this, 2)
        )
        findViewById<Button>(R.id.keyword_result_btn_archive).setOnClickListener(
            KeywordActionListener(this, 3)
        )
        findViewById<TextView>(R.id.keyword_result_tv_select_all).setOnClickListener(
            KeywordActionListener(this, 4)
        )
        findViewById<Button>(R.id.keyword_result_btn_select).setOnClickListener(
            KeywordActionListener(this, 5)
        )
    }

    override fun getTitleRes(): Int = R.string.analyze_object_keyword

    /**
     * Built with the activity, its group id and two callbacks, one that reloads and one that opens
     * a keyword's detail.
     */
    override fun createAdapter(): KeywordReportAdapter = KeywordReportAdapter(
        this,
        getGroupId(),
        KeywordReloadAction(this),
        OpenKeywordDetailAction(this)
    )

    /**
     * One loader per request shape; each suspends and returns whatever the matching keyword-rank
     * query returns.
     */
    override suspend fun loadByFilter(request: SpListByFilterReq) =
        AdsQueries.service.listKeywordRanksByFilter(request)

    override suspend fun loadByCondition(request: SpListByConditionReq) =
        AdsQueries.service.listKeywordRanksByCondition(request)

    // Switches the bottom bar into batch-operation mode.
    fun onSelectModeToggle(view: View) {
        // Interaction is locked before the bar is swapped; unlockInteraction is the counterpart
        // that releases the lock and brings back the normal bar.
        lockInteraction()

        ViewUtils.setVisibility(
            arrayOf<View>(
                findViewById<Button>(R.id.keyword_result_btn_select),
                findViewById<Button>(R.id.keyword_result_btn_redo)
            ),
            View.GONE
        )
        ViewUtils.setVisibility(
            arrayOf<View>(
                findViewById<TextView>(R.id.keyword_result_tv_select_all),
                findViewById<Button>(R.id.keyword_result_btn_pause),
                findViewById<Button>(R.id.keyword_result_btn_archive)
            ),
            View.VISIBLE
        )
    }

    override fun unlockInteraction() {
        // The base unlock runs before the bar is restored, so the two steps happen together on
        // every unlock.
        super.unlockInteraction()

        // These two sets mirror the ones in onSelectModeToggle exactly, so a view added to one
        // method must be added to the other or it stays in the wrong state.
        ViewUtils.setVisibility(
            arrayOf<View>(
                findViewById<Button>(R.id.keyword_result_btn_select),
                findViewById<Button>(R.id.keyword_result_btn_redo)
            ),
            View.VISIBLE
        )
        ViewUtils.setVisibility(
            arrayOf<View>(
                findViewById<TextView>(R.id.keyword_result_tv_select_all),
                findViewById<Button>(R.id.keyword_result_btn_pause),
                findViewById<Button>(R.id.keyword_result_btn_archive)
            ),
            View.GONE
        )
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, and any cancelled or failed result, leaves the current list
        // unchanged.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            pageLoader.refresh()
        }
    }
}
