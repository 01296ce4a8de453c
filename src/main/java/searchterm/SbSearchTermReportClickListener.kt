/*
 * Handles clicks in the SB search term report fragment, and the integer code fixed at construction
 * picks the action. Code 0 enters selection mode only when the list has data, flags it in the view
 * model, and swaps the negative-or-export and analyze buttons for the select-all, negative and
 * export buttons. Codes 2 and 3 then act on the selected items, and any code other than 0 to 3
 * opens the analysis screen. View and activity access goes through requireView and
 * requireActivity, which throw IllegalStateException when the fragment is not attached.
 */
package searchterm

import com.quadebex.ads.ui.report.component.selectedItems
import android.view.View
import androidx.activity.addCallback
import com.quadebex.ads.ui.report.term.SbSearchTermReportFragment
import com.quadebex.amzad.cn.R
import actions.showNegativeKeywordDialog
import app.util.navigateFromFragment
import picker.showChooseAdGroupDialog
import views.setVisibility

/** Handles the clicks of the SB search term report; [action] tells which button was clicked. */
class SbSearchTermReportClickListener(
    val fragment: SbSearchTermReportFragment, val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // No branch handles code 4, so that code falls into else with every other unlisted code
        // and opens /analyze/home with the campaign info and targetType 2.
        when (action) {
            0 -> {
                // Selection from an empty list is refused, and the message fills the search term
                // object name into a formatted resource string.
                if (fragment.adapter.data.isEmpty()) {
                    val objectName = fragment.getString(R.string.analyze_object_search_term)
                    val msg = fragment.getString(
                        R.string.app_msg_prevent_selection_from_empty_list, objectName
                    )
                    fragment.presenter.showMessage(msg)
                } else {
                    fragment.pageLoader.setRefreshEnabled(false)
                    fragment.adapter.setSelectionMode(true)
                    // Setting selectionEnabled puts selection mode in the view model as well as in
                    // the adapter, for anything that observes it.
                    fragment.viewModel.selectionEnabled.value = true
                    setVisibility(
                        fragment.requireView().findViewById<View>(R.id.search_term_report_btn_negative_or_export),
                        fragment.requireView().findViewById<View>(R.id.search_term_report_btn_analyze),
                        visibility = View.GONE
                    )
                    setVisibility(
                        fragment.requireView().findViewById<View>(R.id.search_term_report_tv_select_all),
                        fragment.requireView().findViewById<View>(R.id.search_term_report_btn_negative),
                        fragment.requireView().findViewById<View>(R.id.search_term_report_btn_export),
                        visibility = View.VISIBLE
                    )
                    // Registered on the host activity's dispatcher but owned by the fragment;
                    // leaving selection mode removes it.
                    fragment.backCallback = fragment.requireActivity().onBackPressedDispatcher.addCallback(
                        fragment, onBackPressed = SbSearchTermReportBackCallback(fragment)
                    )
                }
            }

            1 -> {
                // The adapter is toggled here before the view's selected flag, the reverse of the
                // activity listeners, and it ends in the same state.
                fragment.adapter.toggleSelectAll()
                v.isSelected = !v.isSelected
            }

            2 -> {
                if (fragment.adapter.selectedItems.isEmpty()) {
                    fragment.presenter.showMessage(R.string.group_message_selection_empty)
                } else {
                    // The negative keyword dialog opens on the host activity, using the view
                    // model's campaign info and the selected query texts.
                    val activity = fragment.requireActivity()
                    activity.showNegativeKeywordDialog(
                        fragment.viewModel.campaignInfo,
                        fragment.adapter.selectedItems.map { vo -> vo.queryText })
                }
            }

            3 -> {
                // As in the negative branch, an empty selection only shows a message, and
                // otherwise SbSearchTermReportExportAction receives the chosen group.
                if (fragment.adapter.selectedItems.isEmpty()) {
                    fragment.presenter.showMessage(R.string.group_message_selection_empty)
                } else {
                    fragment.requireActivity().showChooseAdGroupDialog(
                        fragment.viewModel.campaignInfo.neMainGroupType,
                        adType = 2,
                        targetType = 2,
                        callback = SbSearchTermReportExportAction(fragment)
                    )
                }
            }

            else -> fragment.navigateFromFragment(
                "/analyze/home",
                mapOf(
                    "sbCampaignInfo" to fragment.viewModel.campaignInfo,
                    "targetType" to 2
                )
            )
        }
    }
}
