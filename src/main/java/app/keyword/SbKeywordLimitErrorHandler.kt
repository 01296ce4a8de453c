/*
 * Handles a failure from creating SB keywords. Only a ScanException with code 24006 gets a
 * response: an explain dialog showing the group's keyword limit and its current counts. Any other
 * throwable is ignored.
 */
package app.keyword

import com.quadebex.ads.repo.entity.vo.SbKeywordCountVo
import com.quadebex.ads.ui.common.ExplainDialog
import com.quadebex.ads.ui.report.keyword.SbCreateKeywordActivity
import com.quadebex.amzad.cn.R
import state.ScanException
import app.ads.ui.FormatUtils.formatInt

class SbKeywordLimitErrorHandler(private val activity: SbCreateKeywordActivity) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        // 24006: the keyword limit of the group is reached
        if (t is ScanException && t.code == 24006) {
            // For this error code the payload is read as the keyword counts. The message takes the
            // max limit, then the enabled, paused and pending counts, in that order.
            val countVo = t.data as SbKeywordCountVo
            with(activity) {
                val title = getString(R.string.sb_keyword_creation_title_failed)
                val msg = getString(
                    R.string.sb_keyword_creation_msg_over_limit,
                    formatInt(countVo.maxLimit),
                    formatInt(countVo.enabled),
                    formatInt(countVo.paused),
                    formatInt(countVo.pending),
                )
                ExplainDialog.create(title, msg).show(supportFragmentManager, null)
            }
        }
    }
}
