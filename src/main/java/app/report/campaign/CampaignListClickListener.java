/*
 * Handles clicks on a campaign list row in one of two modes, fixed by which constructor built the
 * listener. Mode 0 opens a budget update dialog filled from the campaign summary and wires its
 * close, cancel and confirm buttons. Mode 1 navigates to the "/group/sbKeyword" route with the
 * campaign when the campaign's group type passes a check. Both modes read the same campaign and
 * fragment fields.
 */
package app.report.campaign;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo;
import com.quadebex.ads.ui.report.campaign.SbCampaignListFragment;
import com.quadebex.ads.ui.report.campaign.SbCampaignListRefreshAction;
import com.quadebex.ads.util.ui.ContextExtensionKt;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import app.ads.ui.SearchWebKt;
import app.click.DismissClickListener;
import app.util.CommonUtilsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignListClickListener implements View.OnClickListener {
    public final SbCampaignSummaryVo campaign;
    public final SbCampaignListFragment fragment;
    /**
     * 0 or 1, set only by the constructor used.
     */
    public final int mode;

    /**
     * Fragment-first argument order selects mode 0, the budget dialog.
     */
    public CampaignListClickListener(SbCampaignListFragment fragment, SbCampaignSummaryVo campaign) {
        this.mode = 0;
        this.fragment = fragment;
        this.campaign = campaign;
    }

    @Override
    public final void onClick(View view) {
        // Mode 1 is handled by the default branch.
        switch (this.mode) {
            case 0:
                SbCampaignListFragment fragment = this.fragment;
                SbCampaignSummaryVo sbCampaignSummaryVo = this.campaign;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Built from the fragment and handed to the confirm listener together with the
                // dialog.
                SbCampaignListRefreshAction refreshList = new SbCampaignListRefreshAction(fragment);
                Intrinsics.checkNotNullParameter(sbCampaignSummaryVo, "campaignInfo");
                // Inflated without a parent and shown through showAlertDialog first; its fields
                // are filled after the dialog is created.
                View v = LayoutInflater.from(activity).inflate(R.layout.dialog_update_budget, null);
                Dialog alertDialog = ContextExtensionKt.showAlertDialog(activity, 0, new DialogContentInitializer(v));
                String currency = SearchWebKt.requireAdsProfile().getCurrencySymbol();
                TextView materialTextView = (TextView) v.findViewById(R.id.dialog_update_budget_tv_title);
                materialTextView.setText(R.string.update_budget_title_campaign);
                TextView materialTextView2 = (TextView) v.findViewById(R.id.dialog_update_budget_tv_name);
                materialTextView2.setText(sbCampaignSummaryVo.getName());
                TextView materialTextView3 = (TextView) v.findViewById(R.id.dialog_update_budget_tv_type);
                // Only the exact string "lifetime" shows the lifetime label; any other type, null
                // included, shows the daily one.
                materialTextView3.setText(Intrinsics.areEqual(sbCampaignSummaryVo.getBudgetType(), "lifetime") ? R.string.update_budget_type_lifetime : R.string.update_budget_type_daily);
                TextView materialTextView4 = (TextView) v.findViewById(R.id.dialog_update_budget_tv_current);
                // The current budget text combines the profile's currency symbol with the amount
                // from formatAmountDefaults.
                materialTextView4.setText(activity.getString(R.string.update_budget_current_budget, currency, FormatUtils.formatAmountDefaults(sbCampaignSummaryVo.getBudget(), false, 1)));
                TextView materialTextView5 = (TextView) v.findViewById(R.id.dialog_update_budget_tv_currency);
                materialTextView5.setText(currency);
                ImageView findViewById = (ImageView) v.findViewById(R.id.dialog_update_budget_img_close);
                // The close icon and the cancel button each dismiss the dialog, with the different
                // int arguments 3 and 4.
                findViewById.setOnClickListener(new DismissClickListener(alertDialog, 3));
                Button findViewById2 = (Button) v.findViewById(R.id.dialog_update_budget_btn_cancel);
                findViewById2.setOnClickListener(new DismissClickListener(alertDialog, 4));
                Button button = (Button) v.findViewById(R.id.dialog_update_budget_btn_confirm);
                // The confirm listener gets the inflated view twice plus the fragment, campaign,
                // dialog and refresh action.
                button.setOnClickListener(new BudgetConfirmListener(v, v, fragment, sbCampaignSummaryVo, alertDialog, refreshList));
                return;
            default:
                SbCampaignSummaryVo sbCampaignSummaryVo2 = this.campaign;
                SbCampaignListFragment this_apply = this.fragment;
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                // When the check on getNeMainGroupType fails, the click does nothing.
                if (CommonUtilsKt.isLastDigitTwo(sbCampaignSummaryVo2.getNeMainGroupType())) {
                    // The campaign summary travels under the key "sbCampaignInfo".
                    CommonUtilsKt.navigateFromFragment(this_apply, "/group/sbKeyword", MapsKt.mapOf(new Pair<>("sbCampaignInfo", sbCampaignSummaryVo2)), -1, null, null);
                    return;
                }
                return;
        }
    }

    /**
     * Campaign-first argument order selects mode 1, the navigation.
     */
    public CampaignListClickListener(SbCampaignSummaryVo sbCampaignSummaryVo, SbCampaignListFragment sbCampaignListFragment) {
        this.mode = 1;
        this.campaign = sbCampaignSummaryVo;
        this.fragment = sbCampaignListFragment;
    }
}
