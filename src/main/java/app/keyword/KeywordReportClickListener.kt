/*
 * Handles clicks on the keyword report screen. Each instance serves one button, and its action
 * code picks the branch. Every branch works on state owned by the fragment: the adapter's data and
 * selection, the view model, the paging helper and the back callback. This listener makes the
 * pause and archive buttons visible only when selection mode is entered, so selecting comes before
 * pausing or archiving.
 */
package app.keyword

import android.view.View
import androidx.activity.addCallback
import app.ads.ui.ConfirmActions
import app.util.navigateFromFragment
import views.ViewUtils
import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq
import com.quadebex.ads.ui.report.keyword.KeywordReportFragment
import com.quadebex.amzad.cn.R

class KeywordReportClickListener(
    private val fragment: KeywordReportFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: enter selection mode, 1: toggle select all, 2: pause selected, 3: archive selected, else: open analysis
        when (action) {
            0 -> {
                // An empty list leaves nothing to select, so the user sees a message naming
                // keywords as the object, and selection mode is not entered.
                if (fragment.adapter.data.isEmpty()) {
                    fragment.presenter.showMessage(fragment.getString(R.string.app_msg_prevent_selection_from_empty_list, fragment.getString(R.string.analyze_object_keyword)))
                } else {
                    // Refresh is off while selecting. The layout swap below needs the fragment's
                    // view to exist and hold all five ids, because each !! throws
                    // NullPointerException when a lookup returns null.
                    fragment.pagingHelper.setRefreshEnabled(false)
                    fragment.adapter.setSelectionMode(true)
                    fragment.viewModel.searchActive.value = true
                    ViewUtils.setVisibility(fragment.view?.findViewById<View>(R.id.keyword_report_tv_select_all)!!, fragment.view?.findViewById<View>(R.id.keyword_report_btn_pause)!!, fragment.view?.findViewById<View>(R.id.keyword_report_btn_archive)!!, visibility = View.VISIBLE)
                    ViewUtils.setVisibility(fragment.view?.findViewById<View>(R.id.keyword_report_btn_pause_archive)!!, fragment.view?.findViewById<View>(R.id.keyword_report_btn_analyze)!!, visibility = View.GONE)

                    // Passing the fragment as lifecycle owner ties the callback to the fragment's
                    // lifecycle. The returned handle is kept in the fragment's backCallback field.
                    fragment.backCallback = fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment, onBackPressed = KeywordReportBackCallback(fragment))
                }
            }
            1 -> {
                fragment.adapter.toggleSelectAll()
            }
            2 -> {
                // Each selected keyword becomes a request with state "paused" that keeps its
                // current bid. The list is built at click time, so it reflects the selection at
                // that moment.
                ConfirmActions.confirmPauseKeywords(fragment.requireContext(), fragment, fragment.adapter.getSelectedItems().map { vo -> SpUpdateKeywordReq(vo.keywordId, "paused", vo.bid) }, PauseResultCallback(fragment))
            }
            3 -> {
                // Archiving builds the same requests with state "archived" and reports through
                // ArchiveResultCallback.
                ConfirmActions.confirmArchiveKeywords(fragment.requireContext(), fragment, fragment.adapter.getSelectedItems().map { vo -> SpUpdateKeywordReq(vo.keywordId, "archived", vo.bid) }, ArchiveResultCallback(fragment))
            }
            else -> {
                // The analysis route gets both the campaign and the ad group from the view model,
                // plus targetType 1.
                fragment.navigateFromFragment("/analyze/home", mapOf("adCampaign" to fragment.viewModel.campaignInfo, "adGroup" to fragment.viewModel.groupInfo, "targetType" to 1))
            }
        }
    }
}
