/*
 * Handles three kinds of click on the analyze home screen, picked by the kind value given at
 * construction. The three are toggling edit mode on the own-filter list, opening the custom
 * analysis route with the activity's current selections, and showing an explanation dialog for
 * recommendations. Every branch reads or changes state kept on the activity, so one listener class
 * can serve several views.
 */
package ui.report.actions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.MapsKt;
import app.util.CommonUtilsKt;
import com.quadebex.ads.ui.common.ExplainDialog;
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyzeHomeClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 toggles edit mode, 1 opens custom analysis, and any other
     * value shows the explanation dialog.
     */
    public final int kind;
    public final AnalyzeHomeActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AnalyzeHomeActivity activity = this.activity;
                int noTarget = AnalyzeHomeActivity.NO_TARGET;
                // The label is chosen from editMode before the flip on the next statement. Going
                // from false to true shows the cancel text, and going back shows the delete text.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((TextView) activity.findViewById(R.id.analyze_home_tv_delete)).setText(activity.editMode ? R.string.analyze_home_action_delete : R.string.app_action_cancel);
                activity.editMode = !activity.editMode;
                RecyclerView.Adapter adapter = activity.ownFilterAdapter;
                if (adapter != null) {
                    // Rebinds every row so the list reflects the new editMode. If the adapter was
                    // never assigned, the uninitialized-property exception is thrown instead.
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ownFilterAdapter");
                    throw null;
                }
            }
            case 1: {
                AnalyzeHomeActivity activity = this.activity;
                int noTarget2 = AnalyzeHomeActivity.NO_TARGET;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Forwards spCampaign, spGroup, sbCampaign and targetType as they stand, under the
                // keys adCampaign, adGroup, sbCampaignInfo and targetType.
                CommonUtilsKt.navigateFromActivity(activity, "/analyze/custom", MapsKt.mapOf(new Pair("adCampaign", activity.spCampaign), new Pair("adGroup", activity.spGroup), new Pair("sbCampaignInfo", activity.sbCampaign), new Pair("targetType", activity.targetType)), -1, null, null);
                return;
            }
            default: {
                AnalyzeHomeActivity activity2 = this.activity;
                int noTarget3 = AnalyzeHomeActivity.NO_TARGET;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Title and body both come from string resources. The dialog is shown on the
                // activity's fragment manager with a null tag.
                ExplainDialog.FACTORY.create(activity2.getString(R.string.analyze_home_recommend), activity2.getString(R.string.app_term_explain_recommend_analyze)).show(activity2.getSupportFragmentManager(), (String) null);
                return;
            }
        }
    }

    public AnalyzeHomeClickListener(AnalyzeHomeActivity analyzeHomeActivity, int i) {
        this.kind = i;
        this.activity = analyzeHomeActivity;
    }
}
