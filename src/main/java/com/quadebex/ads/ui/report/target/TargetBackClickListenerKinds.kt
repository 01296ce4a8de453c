package navigation

import android.view.View
import app.util.navigateFromActivity
import com.quadebex.ads.ui.report.target.CreateNegativeTargetActivity
import com.quadebex.ads.ui.report.target.TargetDetailActivity
import com.quadebex.amzad.cn.R

// The kinds of the catch-all BackClickListener whose targets are screens of the targets area;
// `BackClickListener(target)` picks the kind by the target's type.

/** "View list" on the create-negative-targets screen: the group's negative targets. */
fun BackClickListener(target: CreateNegativeTargetActivity): View.OnClickListener = View.OnClickListener {
    target.navigateFromActivity("/group/negativeTarget", mapOf("groupId" to target.groupId))
}

/** The date label of the target detail: opens the date-range overlay (the pick arrives in selection). */
fun BackClickListener(target: TargetDetailActivity): View.OnClickListener = View.OnClickListener {
    target.dateRangeViewModel.show(target.supportFragmentManager, R.id.target_detail_fl_cdr_container, false)
}
