/*
 * Turns one click on the keyword search term activity into an action picked by the integer code
 * fixed at construction. Code 0 enters selection mode and registers a back callback; codes 1 to 3
 * act on the adapter's selection, and 2 and 3 show a message instead when nothing is selected.
 * Code 4 shows the view model's content in a container, and any other code opens the sort dialog.
 * The listener keeps no state of its own, since every branch reads and writes the activity's
 * fields.
 */
package searchterm

import com.quadebex.ads.ui.report.component.selectedItems
import android.view.View
import androidx.activity.addCallback
import com.quadebex.ads.ui.report.term.KeywordSearchTermActivity
import com.quadebex.amzad.cn.R
import app.util.navigateFromActivity
import picker.basicSortModes
import picker.showChooseAdGroupDialog
import picker.showSortDialog
import views.setVisibility

/** Handles the clicks of the keyword search term screen; [action] tells which button was clicked. */
class KeywordSearchTermClickListener(
    val activity: KeywordSearchTermActivity, val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.apply {
                // Refresh is switched off when selection starts, and no branch here turns it back
                // on.
                pager.setRefreshEnabled(false)
                adapter.setSelectionMode(true)
                // The three selection controls appear and the combined negative-or-export button
                // is hidden, so the screen swaps one set for the other.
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
                // Tied to this activity as lifecycle owner; leaving selection mode removes it.
                backCallback = onBackPressedDispatcher.addCallback(
                    this, onBackPressed = KeywordSearchTermBackCallback(this)
                )
            }

            1 -> activity.apply {
                // The view's selected flag flips together with toggleSelectAll, so the button's
                // look follows the selection, and two clicks return both to where they began.
                v.isSelected = !v.isSelected
                adapter.toggleSelectAll()
            }

            2 -> activity.apply {
                // The query texts are copied into an ArrayList and sent with the campaign and
                // group, and the result comes back under request code 3001.
                if (adapter.selectedItems.isEmpty()) {
                    presenter.showMessage(R.string.group_message_selection_empty)
                } else navigateFromActivity(
                    "/group/addNegativeKeyword",
                    mapOf(
                        "adCampaign" to campaignInfo,
                        "adGroup" to groupInfo,
                        "keywords" to ArrayList(adapter.selectedItems.map { vo -> vo.queryText })
                    ),
                    requestCode = 3001
                )
            }

            // The ad group chooser gets the group's neGroupType, with adType and targetType both
            // 2, and the export runs in KeywordSearchTermExportAction once a group is chosen.
            3 -> activity.apply {
                if (adapter.selectedItems.isEmpty()) {
                    presenter.showMessage(R.string.group_message_selection_empty)
                } else showChooseAdGroupDialog(
                    groupInfo.neGroupType,
                    adType = 2,
                    targetType = 2,
                    callback = KeywordSearchTermExportAction(this)
                )
            }

            4 -> activity.apply {
                viewModel.show(
                    supportFragmentManager, R.id.keyword_search_term_fl_cdr_container, false
                )
            }

            else -> activity.apply {
                // Every code outside 0 to 4 lands here, and the current sortMode is passed in with
                // basicSortModes.
                showSortDialog(basicSortModes, sortMode, KeywordSearchTermSortListener(this))
            }
        }
    }
}
