/*
 * Lists Sb keyword rank results on top of AbsAnalyzeResultActivity, reusing the keyword result
 * layout and all its view ids. It depends on sbCampaign: the adapter and the pause and archive
 * listeners take it through requireNotNull, so it must be set before initPage and createAdapter
 * run. onSelectModeToggle enters batch mode and unlockInteraction leaves it, swapping the same
 * five bar controls in opposite directions. A RESULT_OK for request 2000 refreshes the list via
 * pageLoader.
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
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter
import com.quadebex.amzad.cn.R
import views.ViewUtils
import ui.report.actions.OpenSbKeywordDetailAction
import ui.report.actions.SbKeywordBulkStateListener
import ui.report.actions.SbKeywordClickListener
import ui.report.actions.SbKeywordRefresher

@Route(path = "/analyze/sbKeywordResult")
class SbKeywordResultActivity : AbsAnalyzeResultActivity<SpKeywordRankVo, SbKeywordReportAdapter>(R.layout.activity_keyword_analyze_result) {

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        // Uses the same keyword title string as KeywordResultActivity, so both screens read alike.
        findViewById<TextView>(R.id.keyword_result_tv_title).text = getString(
            R.string.analyze_result_title,
            getString(R.string.analyze_object_keyword)
        )

        // Four controls use SbKeywordClickListener with indices 0 to 3. Pause and archive use
        // SbKeywordBulkStateListener with 0 and 1 and also receive the campaign.
        findViewById<TextView>(R.id.keyword_result_tv_batch_update_bid).setOnClickListener(
            SbKeywordClickListener(this, 0)
        )
        findViewById<Button>(R.id.keyword_result_btn_redo).setOnClickListener(
            SbKeywordClickListener(this, 1)
        )
        findViewById<Button>(R.id.keyword_result_btn_pause).setOnClickListener(
            SbKeywordBulkStateListener(this, requireNotNull(sbCampaign), 0)
        )
        findViewById<Button>(R.id.keyword_result_btn_archive).setOnClickListener(
            SbKeywordBulkStateListener(this, requireNotNull(sbCampaign), 1)
        )
        findViewById<TextView>(R.id.keyword_result_tv_select_all).setOnClickListener(
            SbKeywordClickListener(this, 2)
        )
        findViewById<Button>(R.id.keyword_result_btn_select).setOnClickListener(
            SbKeywordClickListener(this, 3)
        )
    }

    override fun getTitleRes(): Int = R.string.analyze_object_keyword

    /**
     * Takes the campaign where the other keyword screen takes a group id, plus a refresher and an
     * action that opens a keyword's detail.
     */
    override fun createAdapter(): SbKeywordReportAdapter = SbKeywordReportAdapter(
        this,
        requireNotNull(sbCampaign),
        SbKeywordRefresher(this),
        OpenSbKeywordDetailAction(this)
    )

    /**
     * Both loaders forward to the Sb keyword-rank queries, but they take the same Sp request
     * classes as the other keyword screen.
     */
    override suspend fun loadByFilter(request: SpListByFilterReq) =
        AdsQueries.service.listSbKeywordRanksByFilter(request)

    override suspend fun loadByCondition(request: SpListByConditionReq) =
        AdsQueries.service.listSbKeywordRanksByCondition(request)

    // Switches the bottom bar into batch-operation mode.
    fun onSelectModeToggle(view: View) {
        // Locking comes first; unlockInteraction undoes both the lock and this visibility swap.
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
        super.unlockInteraction()

        // Mirrors the two sets in onSelectModeToggle; the lists must stay matched or a control
        // keeps the wrong visibility after leaving batch mode.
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
        const val defaultCode = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 2000 with RESULT_OK reloads; any other code or a cancelled result keeps the
        // current page.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            pageLoader.refresh()
        }
    }
}
