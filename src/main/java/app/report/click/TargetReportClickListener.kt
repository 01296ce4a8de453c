/*
 * Sends each click on the target report screen to one of five branches, chosen by the integer
 * action fixed at construction. The branches work on the fragment's adapter, view model, paging
 * controller and views. Action 0 turns on selection mode and registers a back handler. Actions 1
 * to 3 toggle select-all, pause the selection or archive it. Any other value opens analysis. Pause
 * and archive each build one SpUpdateGroupTargetReq per selected item and pass the list to a
 * confirm helper, together with a follow-up action for that helper.
 */
package app.report.click

import com.quadebex.ads.ui.report.component.selectedItems
import android.view.View
import androidx.activity.addCallback
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq
import com.quadebex.ads.ui.report.target.TargetReportFragment
import com.quadebex.amzad.cn.R
import app.util.navigateFromFragment
import app.ads.ui.ConfirmActions.confirmArchiveTargets
import app.ads.ui.ConfirmActions.confirmPauseTargets
import views.setVisibility as setViewsVisibility

class TargetReportClickListener(
    val fragment: TargetReportFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // An empty list shows a message naming the target object instead of entering
                // selection mode.
                if (fragment.adapter.data.isEmpty()) {
                    fragment.presenter.showMessage(
                        fragment.getString(
                            R.string.app_msg_prevent_selection_from_empty_list,
                            fragment.getString(R.string.analyze_object_target)
                        )
                    )
                } else {
                    // Turns paging refresh off while items are being selected.
                    fragment.pagingController.setRefreshEnabled(false)

                    // toggle selection mode
                    fragment.adapter.setSelectionMode(true)
                    fragment.viewModel.busy.value = true
                    //show then hide
                    setViewsVisibility(
                        fragment.view?.findViewById<View>(R.id.target_report_tv_select_all)!!,
                        fragment.view?.findViewById<View>(R.id.target_report_btn_pause)!!,
                        fragment.view?.findViewById<View>(R.id.target_report_btn_archive)!!,
                        visibility = View.VISIBLE
                    )
                    // As with the lookups above, every !! needs the fragment's view to exist and
                    // hold these ids, or the click throws.
                    setViewsVisibility(
                        fragment.view?.findViewById<View>(R.id.target_report_btn_pause_archive)!!,
                        fragment.view?.findViewById<View>(R.id.target_report_btn_analyze)!!,
                        visibility = View.GONE
                    )
                    // Bound to the fragment's lifecycle; leaving selection mode removes it.
                    fragment.backCallback = fragment.requireActivity().onBackPressedDispatcher.addCallback(
                        fragment, onBackPressed = TargetReportBackHandler(fragment)
                    )
                }
            }

            1 -> {
                // Unlike the search ASIN listener, this branch does not change the clicked view's
                // selected state.
                fragment.adapter.toggleSelectAll()
            }

            2 -> {
                // The selection is not checked for emptiness here, so no selected items gives
                // confirmPauseTargets an empty list. Each request keeps the item's current bid and
                // changes only the state.
                confirmPauseTargets(
                    fragment.requireContext(),
                    fragment,
                    fragment.adapter.selectedItems.map {
                        SpUpdateGroupTargetReq(
                            campaignId = fragment.viewModel.campaignInfo.id,
                            adGroupId = fragment.viewModel.groupInfo.groupId,
                            targetId = it.targetId,
                            state = "paused",
                            bid = it.bid
                        )
                    },
                    TargetReportRefreshAction(fragment)
                )
            }

            3 -> {
                // Built the same way as the pause requests, but with the state archived. For
                // example, two selected targets give two requests that share the view model's
                // campaign id and group id. TargetReportReloadAction is passed here, where pause
                // passes TargetReportRefreshAction.
                confirmArchiveTargets(
                    fragment.requireContext(),
                    fragment,
                    fragment.adapter.selectedItems.map {
                        SpUpdateGroupTargetReq(
                            campaignId = fragment.viewModel.campaignInfo.id,
                            adGroupId = fragment.viewModel.groupInfo.groupId,
                            targetId = it.targetId,
                            state = "archived",
                            bid = it.bid
                        )
                    },
                    TargetReportReloadAction(fragment)
                )
            }

            else -> {
                // Any action value outside 0 to 3 lands here and opens analysis with targetType 3.
                fragment.navigateFromFragment(
                    "/analyze/home",
                    mapOf(
                        Pair("adCampaign", fragment.viewModel.campaignInfo),
                        Pair("adGroup", fragment.viewModel.groupInfo),
                        Pair("targetType", 3)
                    )
                )
            }
        }
    }
}
