/*
 * Handles taps on the search term report's buttons, with the action picked by a click type fixed
 * when the listener is built. Type 0 enters multi-select mode: it swaps the normal buttons for
 * select-all, negative and export, and registers a back callback that swaps them back. Types 1 to
 * 3 act inside that mode, toggling select-all, negating the selected terms or exporting them to
 * another ad group. Any other type opens the analyze screen. All state is shared through the
 * fragment: the adapter's selection, the pager's refresh switch, the view model's searchActive
 * flag and backCallback.
 */
package app.keyword

import android.view.View
import androidx.activity.addCallback
import com.quadebex.ads.ui.report.keyword.SearchTermReportFragment
import com.quadebex.amzad.cn.R
import app.ads.attributed.ChooseGroupDialogs
import app.util.navigateFromFragment
import views.ViewUtils

class SearchTermClickListener(
    private val fragment: SearchTermReportFragment,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each button gets its own listener instance. Any value outside 0 to 3, negative ones
        // included, falls through to the analyze branch.
        when (clickType) {
            0 -> {
                // 进入多选
                if (fragment.adapter.data.isEmpty()) {
                    fragment.presenter.showMessage(fragment.getString(R.string.app_msg_prevent_selection_from_empty_list, fragment.getString(R.string.analyze_object_search_term)))
                } else {
                    // Refresh stays off for the whole time selection mode is on, and only the back
                    // callback below turns it back on.
                    fragment.pager.setRefreshEnabled(false)
                    fragment.adapter.setSelectionMode(true)
                    fragment.viewModel.searchActive.value = true
                    ViewUtils.setVisibility(
                        fragment.view?.findViewById<View>(R.id.search_term_report_btn_negative_or_export)!!,
                        fragment.view?.findViewById<View>(R.id.search_term_report_btn_analyze)!!,
                        visibility = View.GONE
                    )
                    ViewUtils.setVisibility(
                        fragment.view?.findViewById<View>(R.id.search_term_report_tv_select_all)!!,
                        fragment.view?.findViewById<View>(R.id.search_term_report_btn_negative)!!,
                        fragment.view?.findViewById<View>(R.id.search_term_report_btn_export)!!,
                        visibility = View.VISIBLE
                    )
                    // The callback is bound to the fragment's lifecycle and stored on it. A back
                    // press reverses every change made above: refresh, selection mode,
                    // searchActive and both groups of visibility.
                    fragment.backCallback = fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment) {
                        // 点击返回退出多选
                        fragment.pager.setRefreshEnabled(true)
                        fragment.adapter.setSelectionMode(false)
                        fragment.viewModel.searchActive.value = false
                        ViewUtils.setVisibility(
                            fragment.view?.findViewById<View>(R.id.search_term_report_tv_select_all)!!,
                            fragment.view?.findViewById<View>(R.id.search_term_report_btn_negative)!!,
                            fragment.view?.findViewById<View>(R.id.search_term_report_btn_export)!!,
                            visibility = View.GONE
                        )
                        ViewUtils.setVisibility(
                            fragment.view?.findViewById<View>(R.id.search_term_report_btn_negative_or_export)!!,
                            fragment.view?.findViewById<View>(R.id.search_term_report_btn_analyze)!!,
                            visibility = View.VISIBLE
                        )
                        // Unregistering here means only the first back press leaves selection
                        // mode, and later presses are handled normally.
                        remove()
                    }
                }
            }

            1 -> {
                // 全选或反选
                fragment.adapter.toggleSelectAll()
                // The select-all view's selected state flips on each tap so it tracks the
                // adapter's toggle; the !! expects a non-null view.
                v!!.isSelected = !v.isSelected
            }

            2 -> {
                // 否定所选搜索词
                if (fragment.adapter.getSelectedItems().isEmpty()) {
                    // The negate and export branches both stop on an empty selection with the same
                    // message instead of going on.
                    fragment.presenter.showMessage(R.string.group_message_selection_empty)
                } else {
                    // Passes the campaign, the group and the selected query texts (as an
                    // ArrayList) to the add-negative-keyword route, together with 3001.
                    fragment.navigateFromFragment(
                        "/group/addNegativeKeyword",
                        mapOf(
                            "adCampaign" to fragment.viewModel.campaignInfo,
                            "adGroup" to fragment.viewModel.groupInfo,
                            "keywords" to ArrayList(fragment.adapter.getSelectedItems().map { it.queryText })
                        ),
                        3001
                    )
                }
            }

            3 -> {
                // 导出所选搜索词到广告组
                if (fragment.adapter.getSelectedItems().isEmpty()) {
                    fragment.presenter.showMessage(R.string.group_message_selection_empty)
                } else {
                    // Opens the ad group chooser for the current group's neGroupType. The pick
                    // goes to a SearchTermDetailLambda built from this fragment.
                    ChooseGroupDialogs.`showChooseAdGroupDialog$default`(
                        fragment.requireActivity(), fragment.viewModel.groupInfo.neGroupType,
                        null, 2, 2, null, null,
                        SearchTermDetailLambda(fragment), 0x30)
                }
            }

            else -> {
                // analyze
                fragment.navigateFromFragment(
                    "/analyze/home",
                    mapOf(
                        "adCampaign" to fragment.viewModel.campaignInfo,
                        "adGroup" to fragment.viewModel.groupInfo,
                        "targetType" to 2,
                    )
                )
            }
        }
    }
}
