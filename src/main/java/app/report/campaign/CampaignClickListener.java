/*
 * Handles taps on a sponsored products campaign in SpCampaignListFragment, with the behaviour
 * chosen by the action set at construction. Action 0 inflates the update-budget layout and shows
 * it in an alert dialog. It then fills in the campaign name, budget type, current daily budget and
 * currency, and wires the close, cancel and confirm buttons. The confirm button goes to
 * BudgetConfirmListener, with a refresh action on the fragment as its change callback. Any other
 * action navigates to the ad group list, and CampaignNavigationInit puts the campaign into that
 * route.
 */
package app.report.campaign;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.ui.report.campaign.SpCampaignListFragment;
import com.quadebex.ads.ui.report.campaign.SpCampaignListRefreshAction;
import com.quadebex.ads.util.ui.ContextExtensionKt;
import com.quadebex.amzad.cn.R;
import app.ads.ui.SearchWebKt;
import app.ads.ui.FormatUtils;
import app.click.DismissClickListener;
import app.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignClickListener implements View.OnClickListener {
    // 0 opens the update-budget dialog, any other value opens the campaign's ad group list
    public final int action;
    public final SpCampaignSummaryVo campaign;
    public final SpCampaignListFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SpCampaignListFragment fragment = this.fragment;
                SpCampaignSummaryVo card = this.campaign;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The activity is used as the dialog context; requireActivity throws if the
                // fragment is not attached to one.
                Context ctx = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireActivity()");
                SpCampaignListRefreshAction onBudgetChanged = new SpCampaignListRefreshAction(fragment);
                Intrinsics.checkNotNullParameter(card, "campaignInfo");
                View contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_update_budget, null);
                // The dialog is created before the views are filled because the close, cancel and
                // confirm listeners below each need this Dialog instance.
                Dialog dialog = ContextExtensionKt.showAlertDialog(ctx, 0, new DialogContentInitializer(contentView));
                // Read once, so the current-budget text and the currency label beside the input
                // show the same code.
                String currencyCode = SearchWebKt.requireAdsProfile().getCurrencyCode();
                ((TextView) contentView.findViewById(R.id.dialog_update_budget_tv_title)).setText(R.string.update_budget_title_campaign);
                ((TextView) contentView.findViewById(R.id.dialog_update_budget_tv_name)).setText(card.getName());
                ((TextView) contentView.findViewById(R.id.dialog_update_budget_tv_type)).setText(R.string.update_budget_type_daily);
                ((TextView) contentView.findViewById(R.id.dialog_update_budget_tv_current)).setText(ctx.getString(R.string.update_budget_current_budget, currencyCode, FormatUtils.formatAmountDefaults(card.getDailyBudget(), false, 1)));
                ((TextView) contentView.findViewById(R.id.dialog_update_budget_tv_currency)).setText(currencyCode);
                ((ImageView) contentView.findViewById(R.id.dialog_update_budget_img_close)).setOnClickListener(new DismissClickListener(dialog, 5));
                ((Button) contentView.findViewById(R.id.dialog_update_budget_btn_cancel)).setOnClickListener(new DismissClickListener(dialog, 6));
                ((Button) contentView.findViewById(R.id.dialog_update_budget_btn_confirm)).setOnClickListener(new BudgetConfirmListener(contentView, contentView, fragment, card, dialog, onBudgetChanged));
                return;
            }
            default: {
                SpCampaignListFragment fragment = this.fragment;
                SpCampaignSummaryVo card = this.campaign;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens the "/group/list" route. CampaignNavigationInit adds the campaign and an
                // ad state to the extras.
                CommonUtilsKt.navigateFromFragment(fragment, "/group/list", null, -1, null, new CampaignNavigationInit(card));
                return;
            }
        }
    }

    /**
     * The fields are stored as given. The fragment must be non-null by the time onClick runs, or
     * the check there throws.
     */
    public CampaignClickListener(SpCampaignListFragment fragment, SpCampaignSummaryVo campaign, int action) {
        this.action = action;
        this.fragment = fragment;
        this.campaign = campaign;
    }
}
