/*
 * Sends each click on the search ASIN report screen to one of five branches, chosen by the integer
 * action fixed at construction. The branches read and change the owning fragment's adapter, view
 * model, list helper and views. Action 1 turns on selection mode and registers a back handler.
 * Actions 2 and 3 and the fallback work on the adapter's selection. Action 0, action 3 and the
 * fallback leave the screen through navigateFromFragment or an ad group picker.
 */
package app.report.click

import com.quadebex.ads.ui.report.component.selectedItems
import android.view.View
import androidx.activity.addCallback
import com.quadebex.ads.ui.report.target.SearchAsinReportFragment
import com.quadebex.amzad.cn.R
import picker.showChooseAdGroupDialog
import app.util.navigateFromFragment
import views.setVisibility as setViewsVisibility

class SearchAsinReportClickListener(
    val fragment: SearchAsinReportFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Sends the view model's campaign and group objects with targetType 4, where the
                // target report listener sends 3.
                fragment.navigateFromFragment(
                    "/analyze/home",
                    mapOf(
                        Pair("adCampaign", fragment.viewModel.campaignInfo),
                        Pair("adGroup", fragment.viewModel.groupInfo),
                        Pair("targetType", 4)
                    )
                )
            }

            1 -> {
                // An empty list shows a message naming the ASIN search object instead of entering
                // selection mode.
                if (fragment.adapter.data.isEmpty()) {
                    fragment.presenter.showMessage(
                        fragment.getString(
                            R.string.app_msg_prevent_selection_from_empty_list,
                            fragment.getString(R.string.analyze_object_search_asin)
                        )
                    )
                } else {
                    // Turns refresh off while items are being selected.
                    fragment.listHelper.setRefreshEnabled(false)

                    // toggle selection mode
                    fragment.adapter.setSelectionMode(true)
                    fragment.viewModel.busy.value = true
                    //hide then show
                    setViewsVisibility(
                        fragment.view?.findViewById<View>(R.id.search_asin_report_btn_negative_or_export)!!,
                        fragment.view?.findViewById<View>(R.id.search_asin_report_btn_analyze)!!,
                        visibility = View.GONE
                    )
                    // Every lookup here is forced with !!, so the fragment's view must exist and
                    // hold all five ids, or this branch throws.
                    setViewsVisibility(
                        fragment.view?.findViewById<View>(R.id.search_asin_report_tv_select_all)!!,
                        fragment.view?.findViewById<View>(R.id.search_asin_report_btn_negative)!!,
                        fragment.view?.findViewById<View>(R.id.search_asin_report_btn_export)!!,
                        visibility = View.VISIBLE
                    )
                    // The callback is bound to the fragment's lifecycle, so it goes away with the
                    // fragment; leaving selection mode removes it.
                    fragment.backCallback = fragment.requireActivity().onBackPressedDispatcher.addCallback(
                        fragment, onBackPressed = SearchAsinBackHandler(fragment)
                    )
                }
            }

            2 -> {
                fragment.adapter.toggleSelectAll()
                // Flips the clicked view's selected state to match the select-all toggle; the !!
                // means this branch needs a non-null view.
                v!!.isSelected = !v.isSelected
            }

            3 -> {
                // Each selected item's queryText becomes one asinList entry, so three selected
                // rows give a three-element list, sent with the campaign id and group id.
                if (fragment.adapter.selectedItems.isEmpty()) {
                    fragment.presenter.showMessage(R.string.group_message_selection_empty)
                } else {
                    fragment.navigateFromFragment(
                        "/group/createNegativeTarget",
                        mapOf(
                            Pair("campaignId", fragment.viewModel.campaignInfo.id),
                            Pair("groupId", fragment.viewModel.groupInfo.groupId),
                            Pair("asinList", ArrayList(fragment.adapter.selectedItems.map { it.queryText }))
                        ),
                        3011
                    )
                }
            }

            else -> {
                if (fragment.adapter.selectedItems.isEmpty()) {
                    fragment.presenter.showMessage(R.string.group_message_selection_empty)
                } else {
                    // Opens the ad group picker with the current group's neGroupType, ad type 2
                    // and target type 3, and SearchAsinExportAction receives the result.
                    fragment.requireActivity().showChooseAdGroupDialog(
                        fragment.viewModel.groupInfo.neGroupType,
                        adType = 2,
                        targetType = 3,
                        callback = SearchAsinExportAction(fragment)
                    )

                }
            }
        }
    }

}
