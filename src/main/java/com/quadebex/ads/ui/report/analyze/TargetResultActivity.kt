/*
 * Shows analysis results for targets on top of AbsAnalyzeResultActivity. This class supplies the
 * layout, the title, the list adapter and two loaders, one by condition and one by filter, that
 * both query the ads service. initPage gives six controls a TargetResultClickListener, each with
 * its own integer code from 0 to 5. enterBatchMode and unlockInteraction flip the same two groups
 * of controls in opposite directions. In batch mode select and redo are hidden and select-all,
 * pause and archive are shown; unlocking swaps them back. A result with request code 2000 and
 * RESULT_OK refreshes the page loader.
 */
package com.quadebex.ads.ui.report.analyze

import ui.report.actions.BidUpdateLambda
import ui.report.actions.TargetDetailLauncher
import ui.report.actions.TargetResultClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import java.math.BigDecimal
import ads.api.AdsQueries
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.repo.entity.dto.SpListByConditionReq
import com.quadebex.ads.repo.entity.dto.SpListByFilterReq
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo
import com.quadebex.ads.ui.report.target.TargetReportAdapter
import views.ViewUtils
import com.quadebex.amzad.cn.R

@Route(path = "/analyze/targetResult")
class TargetResultActivity: AbsAnalyzeResultActivity<SpTargetRankVo, TargetReportAdapter>(R.layout.activity_target_analyze_result) {

    companion object {
        const val ZERO = 0

        // Hides the select/redo buttons and shows the batch action controls
        @JvmStatic
        fun TargetResultActivity.enterBatchMode(clickedView: View) {
            // Locking comes before the visibility swap; the unlockInteraction override below is
            // its counterpart and restores the normal controls.
            lockInteraction()
            ViewUtils.setVisibility(
                View.GONE,
                findViewById(R.id.target_result_btn_select),
                findViewById(R.id.target_result_btn_redo)
            )
            ViewUtils.setVisibility(
                View.VISIBLE,
                findViewById(R.id.target_result_tv_select_all),
                findViewById(R.id.target_result_btn_pause),
                findViewById(R.id.target_result_btn_archive)
            )
        }
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        findViewById<TextView>(R.id.target_result_tv_title)
            .text = getString(R.string.analyze_result_title, getString(R.string.analyze_object_target))
        // The listener gets this activity plus a code, and the code alone tells it which control
        // was tapped. Each number must stay paired with its button: 1 redo, 2 pause, 3 archive, 4
        // select all, 5 select, 0 batch bid update.
        findViewById<Button>(R.id.target_result_btn_redo)
            .setOnClickListener(TargetResultClickListener(this, 1))
        findViewById<Button>(R.id.target_result_btn_pause)
            .setOnClickListener(TargetResultClickListener(this, 2))
        findViewById<Button>(R.id.target_result_btn_archive)
            .setOnClickListener(TargetResultClickListener(this, 3))
        findViewById<TextView>(R.id.target_result_tv_select_all)
            .setOnClickListener(TargetResultClickListener(this, 4))
        findViewById<Button>(R.id.target_result_btn_select)
            .setOnClickListener(TargetResultClickListener(this, 5))
        findViewById<TextView>(R.id.target_result_tv_batch_update_bid)
            .setOnClickListener(TargetResultClickListener(this, 0))
    }

    override fun getTitleRes() = R.string.analyze_object_target

    override fun createAdapter(): TargetReportAdapter {
        // The adapter expects a bid callback of type (Long, BigDecimal) -> Unit, so
        // BidUpdateLambda is passed through a cast to that function type. The adapter also gets
        // the current group id from getGroupId() and a launcher for target details.
        return TargetReportAdapter(this, getGroupId(), BidUpdateLambda(this) as (Long, BigDecimal) -> Unit, TargetDetailLauncher(this))
    }

    /**
     * The base unlocking runs first. Then the layout goes back to normal mode: select and redo
     * visible, batch controls gone, the exact inverse of enterBatchMode.
     */
    override fun unlockInteraction() {
        super.unlockInteraction()
        ViewUtils.setVisibility(
            View.VISIBLE,
            findViewById(R.id.target_result_btn_select),
            findViewById(R.id.target_result_btn_redo)
        )
        ViewUtils.setVisibility(
            View.GONE,
            findViewById(R.id.target_result_tv_select_all),
            findViewById(R.id.target_result_btn_pause),
            findViewById(R.id.target_result_btn_archive)
        )
    }

    /**
     * The base activity picks which loader to call. This one sends the condition request to the
     * target-rank endpoint.
     */
    override suspend fun loadByCondition(req: SpListByConditionReq) = AdsQueries.service.listTargetRanksByCondition(req)

    /**
     * Same as loadByCondition, but for a saved or ad hoc filter request.
     */
    override suspend fun loadByFilter(req: SpListByFilterReq) = AdsQueries.service.listTargetRanksByFilter(req)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2000 with RESULT_OK reloads the list; cancelled or other results leave
        // the loaded pages untouched.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            pageLoader.refresh()
        }
    }
}
