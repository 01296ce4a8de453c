/*
 * Handles a tap on one row of the SB create-keyword list, using the keyword request, adapter and
 * view holder it was built with. In mode 0 it opens an input dialog filled with the current
 * keyword text, and SbKeywordTextListener receives the result. In any other mode it opens an
 * option picker over the activity's match types, and SbKeywordDeleteAction receives the chosen
 * index.
 */
package app.keyword

import android.view.View
import app.click.InputDialogHelper
import app.util.showOptionPicker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq
import com.quadebex.ads.ui.report.keyword.SbCreateKeywordActivity
import com.quadebex.ads.ui.report.keyword.SbKeywordDeleteAction
import com.quadebex.ads.ui.report.keyword.SbKeywordTextListener
import com.quadebex.amzad.cn.R

/** A row of the SB create-keyword list: mode 0 edits the text, any other picks the match type. */
class SbCreateKeywordItemClickListener(
    private val activity: SbCreateKeywordActivity,
    private val request: SbKeywordCreationReq,
    private val adapter: SbCreateKeywordActivity.KeywordAdapter,
    private val helper: BaseViewHolder,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            InputDialogHelper.showInputDialog(
                activity, activity.getString(R.string.create_keyword_edit_text_title), request.keywordText,
                SbKeywordTextListener(request, adapter, helper)
            )
        } else {
            val options = activity.matchTypes.map { matchTypeLabel(activity, it) }
            // Match types are compared without regard to case. If none matches, indexOfFirst gives
            // -1, and the picker gets that as its starting position.
            val selected = activity.matchTypes.indexOfFirst { it.equals(request.matchType, true) }
            activity.showOptionPicker(options, selected, SbKeywordDeleteAction(activity, request, adapter, helper))
        }
    }
}
