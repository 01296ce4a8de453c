package navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quadebex.ads.ui.report.group.CampaignDetailFragment
import com.quadebex.ads.ui.report.group.ChooseGroupActivity
import com.quadebex.amzad.cn.R

// The kinds of the catch-all BackClickListener whose targets are screens of the ad-group area;
// `BackClickListener(target)` picks the kind by the target's type. The file sits with those screens
// (in package navigation, like the class) so that it enters the build together with them.

/** The date label of the campaign tab: opens the date-range overlay (the pick arrives in selection). */
fun BackClickListener(target: CampaignDetailFragment): View.OnClickListener = View.OnClickListener {
    target.dateRangeViewModel.show(target.childFragmentManager, R.id.campaign_detail_fl_cdr_container, true)
}

/**
 * Confirm on the group chooser: returns the picked group (campaignId, groupId, neGroupType) as
 * ChooseGroupDialogs.handleChooseGroupResult reads it; without a pick it only asks for one.
 */
fun BackClickListener(target: ChooseGroupActivity): View.OnClickListener = View.OnClickListener {
    val campaignId = target.campaignId
    val groupId = target.groupId
    val groupType = target.selectedGroupType
    if (campaignId == null || groupId == null || groupType == null) {
        target.presenter.showMessage(R.string.group_message_selection_empty)
    } else {
        target.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("campaignId", campaignId).putExtra("groupId", groupId).putExtra("neGroupType", groupType)
        )
        target.finish()
    }
}
