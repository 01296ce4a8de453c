/*
 * Handles the clicks on TargetSearchAsinActivity through one class. Each instance keeps the
 * activity and an index, and onClick picks the action by that index. Index 2 puts the list into
 * selection mode; the select-all, negative and add-to-group actions then read the rows picked
 * there. Every action works on the activity's own views, adapter, view model and refresh helper.
 */
package listener

import android.view.View
import androidx.activity.addCallback
import actions.DateRangeMapper
import app.util.navigateFromActivity
import com.quadebex.ads.ui.report.term.TargetSearchAsinActivity
import com.quadebex.amzad.cn.R
import picker.basicSortModes
import picker.showChooseAdGroupDialog
import picker.showSortDialog
import searchterm.TargetSearchAsinBackCallback
import views.setVisibility

/**
 * The clicks of a target's search-ASIN list, by index as the keyword search-term screens number
 * them: 0 date range, 1 sort, 2 selection mode, 3 select all, 4 negative ASINs, 5 add to a group.
 */
class IndexedClickListener(val activity: TargetSearchAsinActivity, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any index outside 0 to 4 falls to the else branch, so 5 and every larger value add the
        // selection to a group.
        when (index) {
            0 -> activity.apply {
                viewModel.show(supportFragmentManager, R.id.target_search_asin_fl_cdr_container, false)
            }

            1 -> activity.apply {
                showSortDialog(basicSortModes, sortOrder) {
                    // The new order is stored first, so the label and the refresh that follow both
                    // use it.
                    sortOrder = it
                    findViewById<android.widget.TextView>(R.id.range_sort_tv_sort).text =
                        app.ads.ui.getSortModeLabel(this, it)
                    refreshHelper.refresh()
                }
            }

            2 -> activity.apply {
                // An empty list cannot enter selection mode; the message names the search-ASIN
                // object instead.
                if (adapter.data.isEmpty()) {
                    presenter.showMessage(
                        getString(
                            R.string.app_msg_prevent_selection_from_empty_list,
                            getString(R.string.analyze_object_search_asin)
                        )
                    )
                } else {
                    // Pull-to-refresh is turned off before the adapter switches to selection mode.
                    refreshHelper.setRefreshEnabled(false)
                    adapter.setSelectionMode(true)
                    setVisibility(
                        findViewById(R.id.target_search_asin_tv_select_all),
                        findViewById(R.id.target_search_asin_btn_export),
                        findViewById(R.id.target_search_asin_btn_negative),
                        visibility = View.VISIBLE
                    )
                    setVisibility(findViewById<View>(R.id.target_search_asin_btn_negative_or_export), visibility = View.GONE)
                    // The callback is bound to the activity as lifecycle owner, so the dispatcher
                    // drops it once the activity is destroyed.
                    onBackPressedDispatcher.addCallback(this, onBackPressed = TargetSearchAsinBackCallback(this))
                }
            }

            3 -> activity.apply {
                // The button's selected state flips together with the adapter's select-all.
                v.isSelected = !v.isSelected
                adapter.toggleSelectAll()
            }

            4 -> activity.apply {
                // Only the query texts of the selected rows go on; with no selection, just a
                // message is shown.
                val queries = adapter.getSelectedItems().map { it.queryText }
                if (queries.isEmpty()) {
                    // When rows are selected, the navigation passes them as an ArrayList, and 3011
                    // is the request code by which the returned result is recognised.
                    presenter.showMessage(R.string.group_message_selection_empty)
                } else navigateFromActivity(
                    "/group/createNegativeTarget",
                    mapOf("campaignId" to campaignInfo.id, "groupId" to groupInfo.groupId, "asinList" to ArrayList(queries)),
                    3011
                )
            }

            else -> activity.apply {
                val queries = adapter.getSelectedItems().map { it.queryText }
                if (queries.isEmpty()) {
                    presenter.showMessage(R.string.group_message_selection_empty)
                } else showChooseAdGroupDialog(groupInfo.neGroupType, adType = 2, targetType = 3) {
                    // The export runs only from the dialog's callback, with the current campaign
                    // id, group id and group type.
                    DateRangeMapper.exportSearchTerms(this, campaignInfo.id, groupInfo.groupId, groupInfo.neGroupType, queries)
                }
            }
        }
    }
}
