/*
 * Handles clicks on the auto-group search term report, and the type given at construction picks
 * the action. 0 opens the date range picker, 1 the sort dialog, and 2 switches into selection
 * mode. 3 toggles select-all, 4 opens add negative keyword, 5 opens the choose-group dialog, and
 * any other value opens analysis. All state lives on the activity: its adapter's selection,
 * refreshHelper, backCallback and searchMode. Types 3 to 5 act on the adapter's selection, which
 * type 2 turns on by calling setSelectionMode(true).
 */
package app.zalsaria

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import app.ads.attributed.ChooseGroupDialogs
import app.ads.attributed.SortModes
import app.util.navigateFromActivity
import views.ViewUtils
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.ui.report.group.AutoGroupReportActivity
import com.quadebex.amzad.cn.R

/**
 * 自动用词分组报告-点击监听器
 */
class AutoGroupClickListener(
    private val activity: AutoGroupReportActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.dateRangeViewModel.show(activity.supportFragmentManager, R.id.auto_group_fl_container, false)
            }
            // "impressionDesc" is passed as the sort mode, and SortSelectionHandler receives the
            // user's choice.
            1 -> SortModes.showSortDialog(activity, SortModes.basicSortModes, "impressionDesc", SortSelectionHandler(activity))
            2 -> {
                // Selection mode is refused on an empty list, and a message naming search terms is
                // shown instead.
                if (activity.adapter.data.isEmpty()) {
                    activity.presenter.showMessage(
                        activity.getString(
                            R.string.app_msg_prevent_selection_from_empty_list,
                            activity.getString(R.string.analyze_object_search_term)
                        )
                    )
                } else {
                    //阻止刷新数据
                    activity.refreshHelper.setRefreshEnabled(false)
                    //切换adapter模式
                    activity.adapter.setSelectionMode(true)
                    //禁用一些不可选的选项
                    activity.findViewById<TextView>(R.id.range_sort_tv_date_range).isClickable = false
                    activity.findViewById<TextView>(R.id.range_sort_tv_sort).isClickable = false

                    // Selection mode shows select-all, negative and export, and hides the combined
                    // negative-or-export button and the analyze button. Leaving the mode must undo
                    // both changes.
                    ViewUtils.setVisibility(
                        arrayOf<View>(
                            activity.findViewById<TextView>(R.id.auto_group_tv_select_all),
                            activity.findViewById<Button>(R.id.auto_group_btn_negative),
                            activity.findViewById<Button>(R.id.auto_group_btn_export)
                        ),
                        View.VISIBLE
                    )

                    ViewUtils.setVisibility(
                        arrayOf<View>(
                            activity.findViewById<Button>(R.id.auto_group_btn_negative_or_export),
                            activity.findViewById<Button>(R.id.auto_group_btn_analyze)
                        ),
                        View.GONE
                    )
                    // The callback is tied to the activity's lifecycle; leaving selection mode
                    // removes it.
                    activity.backCallback = activity.onBackPressedDispatcher.addCallback(activity, onBackPressed = AutoGroupBackPressCallback(activity))
                    // Searching is left if active; otherwise the options menu is invalidated so it
                    // is rebuilt for selection mode.
                    if (activity.searchMode) activity.exitSearchMode(false) else activity.invalidateOptionsMenu()
                }
            }
            3 -> {
                activity.adapter.toggleSelectAll()
                // The control's selected flag is flipped on its own, beside the adapter toggle,
                // and is not read back from the adapter.
                view.isSelected = !view.isSelected
            }
            4 -> {
                // Only the query text of each selected item is sent, not the whole row.
                val list = activity.adapter.getSelectedItems().map(SearchTermRankVo::queryText)
                if (list.isEmpty()) {
                    activity.presenter.showMessage(R.string.group_message_selection_empty)
                } else {
                    // Campaign, group and keywords travel as navigation extras, with the keywords
                    // copied into an ArrayList. The same map keys appear in the analyze branch.
                    activity.navigateFromActivity("/group/addNegativeKeyword",
                        mapOf(
                            "adCampaign" to activity.campaignInfo,
                            "adGroup" to activity.groupInfo,
                            "keywords" to ArrayList(list)
                        ),
                        3001
                    )
                }
            }
            5 -> {
                if (activity.adapter.getSelectedItems().isEmpty()) {
                    activity.presenter.showMessage(R.string.group_message_selection_empty)
                } else {
                    // Runs only with a selection; AutoGroupReportLoader(activity) is passed in
                    // with the group's neGroupType.
                    ChooseGroupDialogs.`showChooseAdGroupDialog$default`(
                        activity,
                        activity.groupInfo.neGroupType,
                        2,
                        2,
                        null, null, null, AutoGroupReportLoader(activity), 0x38
                    )
                }
            }
            else -> activity.navigateFromActivity("/analyze/home",
                mapOf(
                    "adCampaign" to activity.campaignInfo,
                    "adGroup" to activity.groupInfo,
                    "targetType" to 2
                )
            )
        }
    }

}
