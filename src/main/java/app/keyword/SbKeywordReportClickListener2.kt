/*
 * Handles clicks on the Sb keyword report screen in the same shape as KeywordReportClickListener,
 * with one instance per button and its action code choosing the branch. It drives different
 * fragment state: the pager and the view model's selectionEnabled flag. Its state-update requests
 * carry the campaign id and main group id from the view model and no bid. The analysis route
 * receives only the Sb campaign info.
 */
package app.keyword

import android.view.View
import androidx.activity.addCallback
import app.ads.ui.ConfirmActions
import app.util.navigateFromFragment
import views.ViewUtils
import com.quadebex.ads.repo.entity.dto.SbKeywordUpdateStateReq
import com.quadebex.ads.ui.report.keyword.SbKeywordReportFragment
import com.quadebex.amzad.cn.R

class SbKeywordReportClickListener2(
    private val fragment: SbKeywordReportFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: enter selection mode, 1: toggle select all, 2: pause selected, 3: archive selected, else: open analysis
        when (action) {
            0 -> {
                // With no rows there is nothing to select, so a message is shown and selection
                // mode is not entered.
                if (fragment.adapter.data.isEmpty()) {
                    fragment.presenter.showMessage(fragment.getString(R.string.app_msg_prevent_selection_from_empty_list, fragment.getString(R.string.analyze_object_keyword)))
                } else {
                    // Refresh is switched off during selection. The !! lookups below throw
                    // NullPointerException if the fragment's view is gone or lacks any of these
                    // ids.
                    fragment.pager.setRefreshEnabled(false)
                    fragment.adapter.setSelectionMode(true)
                    fragment.viewModel.selectionEnabled.value = true
                    ViewUtils.setVisibility(fragment.view?.findViewById<View>(R.id.keyword_report_tv_select_all)!!, fragment.view?.findViewById<View>(R.id.keyword_report_btn_pause)!!, fragment.view?.findViewById<View>(R.id.keyword_report_btn_archive)!!, visibility = View.VISIBLE)
                    ViewUtils.setVisibility(fragment.view?.findViewById<View>(R.id.keyword_report_btn_pause_archive)!!, fragment.view?.findViewById<View>(R.id.keyword_report_btn_analyze)!!, visibility = View.GONE)

                    // addCallback ties the callback to the fragment's lifecycle, and the returned
                    // handle is stored in the fragment's backCallback.
                    fragment.backCallback = fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment, onBackPressed = ExitSbSelectionCallback(fragment))
                }
            }
            1 -> {
                fragment.adapter.toggleSelectAll()
            }
            2 -> {
                // Every selected keyword is paired with the same campaign id and main group id
                // from the view model. An empty selection yields an empty list, which is passed on
                // as is.
                ConfirmActions.confirmPauseSbKeywords(fragment.requireContext(), fragment, fragment.adapter.getSelectedItems().map { vo -> SbKeywordUpdateStateReq(vo.keywordId, fragment.viewModel.campaignInfo.id, fragment.viewModel.campaignInfo.neMainGroupId,"paused") }, KeywordReportRefreshLambda(fragment))
            }
            3 -> {
                // Archiving builds the same requests with state "archived" and reports through
                // SbArchiveResultCallback instead of KeywordReportRefreshLambda.
                ConfirmActions.confirmArchiveSbKeywords(fragment.requireContext(), fragment, fragment.adapter.getSelectedItems().map { vo -> SbKeywordUpdateStateReq(vo.keywordId, fragment.viewModel.campaignInfo.id, fragment.viewModel.campaignInfo.neMainGroupId, "archived") }, SbArchiveResultCallback(fragment))
            }
            else -> {
                // Unlike the other report, no ad group is passed: the route gets only the Sb
                // campaign info and targetType 1.
                fragment.navigateFromFragment("/analyze/home", mapOf("sbCampaignInfo" to fragment.viewModel.campaignInfo, "targetType" to 1))
            }
        }
    }
}
