/*
 * Maps a click on the SB keyword search term activity to one action, picked by the integer code
 * given at construction. Code 0 enters selection mode and stores a back callback in backCallback,
 * and code 1 toggles select-all. Codes 2 and 3 add the selected query texts as negative keywords
 * through a dialog or export them to a chosen ad group, and both show an empty-selection message
 * instead when nothing is selected. Code 4 shows the view model's content, and any other code
 * opens the sort dialog.
 */
package searchterm

import com.quadebex.ads.ui.report.component.selectedItems
import android.view.View
import androidx.activity.addCallback
import com.quadebex.ads.ui.report.term.SbKeywordSearchTermActivity
import com.quadebex.amzad.cn.R
import actions.showNegativeKeywordDialog
import picker.basicSortModes
import picker.showChooseAdGroupDialog
import picker.showSortDialog
import views.setVisibility

/** Handles the clicks of the SB keyword search term screen; [action] tells which button was clicked. */
class SbKeywordSearchTermClickListener(
    val activity: SbKeywordSearchTermActivity, val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.apply {
                // Pull refresh is turned off through refreshHelper before the adapter switches to
                // selection, and it stays off for the whole session.
                refreshHelper.setRefreshEnabled(false)
                adapter.setSelectionMode(true)
                setVisibility(
                    findViewById(R.id.keyword_search_term_tv_select_all),
                    findViewById(R.id.keyword_search_term_btn_export),
                    findViewById(R.id.keyword_search_term_btn_negative),
                    visibility = View.VISIBLE
                )
                setVisibility(
                    findViewById<View>(R.id.keyword_search_term_btn_negative_or_export),
                    visibility = View.GONE
                )
                backCallback = onBackPressedDispatcher.addCallback(
                    this, onBackPressed = SbKeywordSearchTermBackCallback(this)
                )
            }

            1 -> activity.apply {
                v.isSelected = !v.isSelected
                adapter.toggleSelectAll()
            }

            2 -> activity.apply {
                // Negatives go through a dialog tied to campaignInfo rather than a navigated
                // screen, so no request code is involved.
                if (adapter.selectedItems.isEmpty()) {
                    presenter.showMessage(R.string.group_message_selection_empty)
                } else showNegativeKeywordDialog(campaignInfo,
                    adapter.selectedItems.map { vo -> vo.queryText })
            }

            // The chooser is given the campaign's neMainGroupType, with adType and targetType both
            // 2, and SbKeywordSearchTermExportAction does the export once a group is chosen.
            3 -> activity.apply {
                if (adapter.selectedItems.isEmpty()) {
                    presenter.showMessage(R.string.group_message_selection_empty)
                } else showChooseAdGroupDialog(
                    campaignInfo.neMainGroupType,
                    adType = 2,
                    targetType = 2,
                    callback = SbKeywordSearchTermExportAction(this)
                )
            }

            4 -> activity.apply {
                viewModel.show(supportFragmentManager, R.id.keyword_search_term_fl_cdr_container, false)
            }

            else -> activity.apply {
                // Any code outside 0 to 4 lands here, and the choice from basicSortModes goes to
                // SbKeywordSearchTermSortListener.
                showSortDialog(basicSortModes, sortKey, SbKeywordSearchTermSortListener(this))
            }
        }
    }
}
