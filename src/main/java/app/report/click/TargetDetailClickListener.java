/*
 * Routes the three buttons of the target detail screen by kind: kind 0 opens the search-term ASIN
 * page for this target, kind 1 asks to pause it, and any other kind asks to archive it. The pause
 * and archive paths build one SpUpdateGroupTargetReq from the activity's campaign id, group id and
 * target id plus the detail's current bid, and hand it to ConfirmActions. They also pass a
 * follow-up action, TargetDetailPausedAction or TargetDetailArchivedAction, which sets result -1
 * and finishes the activity.
 */
package app.report.click;

import android.view.View;

import app.ads.ui.ConfirmActions;
import app.util.CommonUtilsKt;
import kotlin.Pair;
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq;
import com.quadebex.ads.repo.entity.vo.SpTargetDetailVo;
import com.quadebex.ads.ui.report.target.TargetDetailActivity;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;

/**
 * 目标点击详情页面监听
 */
public final class TargetDetailClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Detail data read at click time for its search term count, its expressions and its bid.
     */
    public final SpTargetDetailVo detail;
    public final TargetDetailActivity activity;

     @Override
     public final void onClick(View view) {
         switch (kind) {
             case 0:
                 SpTargetDetailVo detail = this.detail;
                 TargetDetailActivity activity = this.activity;
                 int defaultFlag = TargetDetailActivity.DEFAULT_FLAG;
                 // Navigation happens only when the target has at least one search term; with 0
                 // the click does nothing.
                 if (detail.getSearchTerms() > 0L) {
                     // The extras map carries the campaign, the group, the target id, a new
                     // ArrayList built from the expressions, and the date range, so the route
                     // receives its own list instance.
                     CommonUtilsKt.navigateFromActivity(
                             activity,
                             "/group/targetSearchAsin",
                             MapsKt.mapOf(
                                     new Pair[]{
                                             new Pair("adCampaign", activity.getCampaignInfo()),
                                             new Pair("adGroup", activity.getGroupInfo()),
                                             new Pair("id", activity.targetId),
                                             new Pair("targetExpressions", new ArrayList(detail.getExpressions())),
                                             new Pair("dateRange", activity.getDateRange())
                                     }
                             ), -1, null, null);
                 }

                 return;
             case 1:
                 activity = this.activity;
                 detail = this.detail;
                 defaultFlag = TargetDetailActivity.DEFAULT_FLAG;
                 // The request keeps the bid from the detail, so only the status changes, to
                 // paused.
                 ConfirmActions.confirmPauseTargets(
                         activity,
                         activity,
                         CollectionsKt.listOf(
                                 new SpUpdateGroupTargetReq(
                                         activity.getCampaignInfo().getId(),
                                         activity.getGroupInfo().getGroupId(),
                                         activity.targetId,
                                         "paused",
                                         detail.getBid()
                                 )
                         ),
                         new TargetDetailPausedAction(activity)
                 );
                 return;
             default:
                 activity = this.activity;
                 detail = this.detail;
                 defaultFlag = TargetDetailActivity.DEFAULT_FLAG;
                 // Same request shape as the pause branch, with status archived; the bid is again
                 // carried over unchanged.
                 ConfirmActions.confirmArchiveTargets(
                         activity,
                         activity,
                         CollectionsKt.listOf(
                                 new SpUpdateGroupTargetReq(
                                         activity.getCampaignInfo().getId(),
                                         activity.getGroupInfo().getGroupId(),
                                         activity.targetId,
                                         "archived",
                                         detail.getBid()
                                 )
                         ),
                         new TargetDetailArchivedAction(activity)
                 );
                 return;
         }
     }

    /**
     * The two-argument form always builds a kind 0 listener, which is the navigation button.
     */
    public TargetDetailClickListener(SpTargetDetailVo detail, TargetDetailActivity activity) {
        this.kind = 0;
        this.detail = detail;
        this.activity = activity;
    }

    public TargetDetailClickListener(TargetDetailActivity activity, SpTargetDetailVo detail, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.detail = detail;
    }
}
