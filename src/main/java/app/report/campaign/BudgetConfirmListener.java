/*
 * Handles the confirm button of the update-budget dialog for two kinds of campaign. The
 * constructor that runs sets campaignType from the type of the campaign argument, and onClick
 * switches on it so that the cast of the shared Object field always matches. On click it reads the
 * budget text from view and parses it. Only when the result is non-null and
 * DecimalUtils.isOutOfRange rejects it as out of range does it hide the keyboard and send the
 * matching update request. observeWithLoading shows the updating message and passes the outcome to
 * a handler for that campaign kind, built from the page, dialog and callback.
 */
package app.report.campaign;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quadebex.ads.arch.UiPage;
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;
import com.quadebex.ads.util.ui.KeyboardUtils;
import app.text.DecimalParser;
import util.DecimalUtils;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BudgetConfirmListener implements View.OnClickListener {
    // 0 for a sponsored brands campaign, 1 for a sponsored products campaign
    public final int campaignType;
    /**
     * The budget text is read from here. CampaignClickListener passes the same inflated dialog
     * layout as both view and dialogView.
     */
    public final View view;
    public final View dialogView;
    public final UiPage uiPage;
    /**
     * Holds either an SbCampaignSummaryVo or an SpCampaignSummaryVo, and campaignType records
     * which one.
     */
    public final Object campaign;
    public final Dialog dialog;
    /**
     * Not called here; it is only passed on to the result handler.
     */
    public final Function0 onBudgetChanged;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (campaignType) {
            case 0: {
                View contentView = this.view;
                View dialogView = this.dialogView;
                UiPage uiPage = this.uiPage;
                SbCampaignSummaryVo card = (SbCampaignSummaryVo) this.campaign;
                Dialog dialog = this.dialog;
                Function0 onBudgetChanged = this.onBudgetChanged;
                // Each check throws at once if a captured value is null, before any input is read.
                Intrinsics.checkNotNullParameter(uiPage, "$uiPage");
                Intrinsics.checkNotNullParameter(card, "$campaignInfo");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(onBudgetChanged, "$onBudgetChanged");
                EditText edt = (EditText) contentView.findViewById(R.id.dialog_update_budget_edt_content);
                Intrinsics.checkNotNullExpressionValue(edt, "view.dialog_update_budget_edt_content");
                BigDecimal budget = DecimalParser.parse(KeyboardUtils.getText(edt));
                // A null parse result or an out-of-range value makes the click do nothing: no
                // request is sent and the dialog is left open. For example, if DecimalParser.parse
                // returns null for the entered text, control goes straight to the return.
                if (budget != null && !DecimalUtils.isOutOfRange(budget)) {
                    EditText budgetInput = (EditText) dialogView.findViewById(R.id.dialog_update_budget_edt_content);
                    Intrinsics.checkNotNullExpressionValue(budgetInput, "dialog_update_budget_edt_content");
                    // The keyboard is hidden only after validation passes, so a rejected value
                    // leaves it up for editing.
                    KeyboardUtils.hideKeyboard(budgetInput);
                    // The sponsored brands request is paired with UpdateBudgetBoolHandler, and
                    // failures go to NetworkObservationKt's default error handler.
                    NetworkObservationKt.observeWithLoading(CampaignRequestsKt.requestSbUpdateBudget(uiPage, card, budget), uiPage, R.string.update_budget_msg_updating, NetworkObservationKt.getDefaultOnError(), new UpdateBudgetBoolHandler(uiPage, dialog, onBudgetChanged));
                }
                return;
            }
            // Given the two constructors, only campaignType 1 reaches this branch. It mirrors case
            // 0 but sends the sponsored products request and uses UpdateBudgetIntRetryHandler.
            default: {
                View contentView = this.view;
                View dialogView = this.dialogView;
                UiPage uiPage = this.uiPage;
                SpCampaignSummaryVo card = (SpCampaignSummaryVo) this.campaign;
                Dialog dialog = this.dialog;
                Function0 onBudgetChanged = this.onBudgetChanged;
                Intrinsics.checkNotNullParameter(uiPage, "$uiPage");
                Intrinsics.checkNotNullParameter(card, "$campaignInfo");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(onBudgetChanged, "$onBudgetChanged");
                EditText edt = (EditText) contentView.findViewById(R.id.dialog_update_budget_edt_content);
                Intrinsics.checkNotNullExpressionValue(edt, "view.dialog_update_budget_edt_content");
                BigDecimal budget = DecimalParser.parse(KeyboardUtils.getText(edt));
                if (budget != null && !DecimalUtils.isOutOfRange(budget)) {
                    EditText budgetInput = (EditText) dialogView.findViewById(R.id.dialog_update_budget_edt_content);
                    Intrinsics.checkNotNullExpressionValue(budgetInput, "dialog_update_budget_edt_content");
                    KeyboardUtils.hideKeyboard(budgetInput);
                    NetworkObservationKt.observeWithLoading(CampaignRequestsKt.requestSpUpdateBudget(uiPage, card, budget), uiPage, R.string.update_budget_msg_updating, NetworkObservationKt.getDefaultOnError(), new UpdateBudgetIntRetryHandler(uiPage, dialog, onBudgetChanged));
                }
                return;
            }
        }
    }

    /**
     * For sponsored brands; a campaignType of 0 makes onClick cast campaign to
     * SbCampaignSummaryVo.
     */
    public BudgetConfirmListener(View view, View dialogView, UiPage uiPage, SbCampaignSummaryVo campaign, Dialog dialog, Function0 onBudgetChanged) {
        this.campaignType = 0;
        this.view = view;
        this.dialogView = dialogView;
        this.uiPage = uiPage;
        this.campaign = campaign;
        this.dialog = dialog;
        this.onBudgetChanged = onBudgetChanged;
    }

    /**
     * For sponsored products; a campaignType of 1 sends onClick to the default branch and its
     * SpCampaignSummaryVo cast.
     */
    public BudgetConfirmListener(View view, View dialogView, UiPage uiPage, SpCampaignSummaryVo campaign, Dialog dialog, Function0 onBudgetChanged) {
        this.campaignType = 1;
        this.view = view;
        this.dialogView = dialogView;
        this.uiPage = uiPage;
        this.campaign = campaign;
        this.dialog = dialog;
        this.onBudgetChanged = onBudgetChanged;
    }
}
