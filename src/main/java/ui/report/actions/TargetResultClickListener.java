/*
 * Routes clicks on the target result screen by the mode given at construction: batch bid change,
 * back, pausing or archiving the selected targets, toggling select-all, and, for any other mode,
 * entering batch mode. The pause and archive branches build one update request per selected row
 * from the activity's campaign and group ids, the row's target id and bid, and the new state
 * string, then hand the list to a confirmation step together with a follow-up action.
 */
package ui.report.actions;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.ads.ui.ConfirmActions;
import kotlin.collections.CollectionsKt;
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq;
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.analyze.TargetResultActivity;
import com.quadebex.ads.ui.report.target.TargetReportAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TargetResultClickListener implements View.OnClickListener {

    public final int mode;
    public final TargetResultActivity activity;

    public TargetResultClickListener(TargetResultActivity targetResultActivity, int mode) {
        this.mode = mode;
        this.activity = targetResultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AbsAnalyzeResultActivity absAnalyzeResultActivity = this.activity;
                int i = TargetResultActivity.ZERO;
                Intrinsics.checkNotNullParameter(absAnalyzeResultActivity, "this$0");
                absAnalyzeResultActivity.navigateToBatchChangeBid();
                return;
            case 1:
                ComponentActivity componentActivity = this.activity;
                int i2 = TargetResultActivity.ZERO;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // Goes through the normal back dispatch, so registered back callbacks get the
                // press first.
                componentActivity.onBackPressed();
                return;
            case 2:
                TargetResultActivity targetResultActivity = this.activity;
                int i3 = TargetResultActivity.ZERO;
                Intrinsics.checkNotNullParameter(targetResultActivity, "this$0");
                // Selection is read at click time; an empty selection yields an empty request
                // list, which is still passed to the confirm step.
                List<SpTargetRankVo> list = ((TargetReportAdapter) targetResultActivity.getAdapter()).getSelectedItems();
                ArrayList<SpUpdateGroupTargetReq> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = ((ArrayList) list).iterator();
                while (it.hasNext()) {
                    SpTargetRankVo vo = (SpTargetRankVo) it.next();
                    // The row's current bid is copied into the request so only the state changes;
                    // the literal paused is the state sent.
                    arrayList.add(new SpUpdateGroupTargetReq(targetResultActivity.getCampaignId(), targetResultActivity.getGroupId(), vo.getTargetId(), "paused", vo.getBid()));
                }
                ConfirmActions.confirmPauseTargets(targetResultActivity, targetResultActivity, arrayList, new TargetRefreshAction(targetResultActivity));
                return;
            case 3:
                TargetResultActivity targetResultActivity2 = this.activity;
                int i4 = TargetResultActivity.ZERO;
                Intrinsics.checkNotNullParameter(targetResultActivity2, "this$0");
                List<SpTargetRankVo> list2 = ((TargetReportAdapter) targetResultActivity2.getAdapter()).getSelectedItems();
                ArrayList<SpUpdateGroupTargetReq> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator it2 = ((ArrayList) list2).iterator();
                while (it2.hasNext()) {
                    SpTargetRankVo vo2 = (SpTargetRankVo) it2.next();
                    arrayList2.add(new SpUpdateGroupTargetReq(targetResultActivity2.getCampaignId(), targetResultActivity2.getGroupId(), vo2.getTargetId(), "archived", vo2.getBid()));
                }
                // Archiving differs from pausing only in the state string and in the follow-up,
                // TargetReloadAction here against TargetRefreshAction for pause.
                ConfirmActions.confirmArchiveTargets(targetResultActivity2, targetResultActivity2, arrayList2, new TargetReloadAction(targetResultActivity2));
                return;
            case 4:
                AbsAnalyzeResultActivity absAnalyzeResultActivity2 = this.activity;
                int i5 = TargetResultActivity.ZERO;
                Intrinsics.checkNotNullParameter(absAnalyzeResultActivity2, "this$0");
                // The button's selected flag is flipped before the adapter toggles, keeping the
                // button's look in step with the select-all state.
                view.setSelected(!view.isSelected());
                ((TargetReportAdapter) absAnalyzeResultActivity2.getAdapter()).toggleSelectAll();
                return;
            default:
                // Any mode above 4 ends here, and the clicked view is handed on to enterBatchMode.
                TargetResultActivity.enterBatchMode(this.activity, view);
                return;
        }
    }
}
