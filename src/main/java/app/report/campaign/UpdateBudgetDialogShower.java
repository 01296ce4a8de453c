/*
 * Receives the list of ads profiles and looks for an entry whose profile id matches the ads
 * profile in use. If one is found, it stores that entry as the default profile and opens the
 * update-budget dialog. The layout is inflated and attached through AlertDialogViewSetter, then
 * filled with a profile-level title, the daily budget type and the current budget with its
 * currency symbol, with the campaign row hidden. The close image and cancel button get
 * DismissClickListener instances, and the confirm button gets a ClickHandler holding the dialog
 * view, page, dialog and onSuccess callback.
 */
package app.report.campaign;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadebex.ads.arch.UiPage;
import com.quadebex.ads.repo.entity.vo.AdsProfileVo;
import com.quadebex.ads.util.ui.ContextExtensionKt;
import com.quadebex.amzad.cn.R;

import java.util.List;

import app.ads.ui.FormatUtils;
import app.ads.ui.SearchWebKt;
import app.click.ClickHandler;
import app.click.DismissClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import prefs.AppPrefs;

public final class UpdateBudgetDialogShower extends Lambda implements Function1 {
    public final Context $context;
    public final Function0<Unit> $onSuccess;
    public final UiPage $page;

    public UpdateBudgetDialogShower(Context $context, UiPage $page, Function0<Unit> $onSuccess) {
        super(1);
        this.$context = $context;
        this.$page = $page;
        this.$onSuccess = $onSuccess;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<? extends AdsProfileVo>) (List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<? extends AdsProfileVo> it) {
        // look for the entry of the profile currently in use
        AdsProfileVo current = null;
        // A null list, an empty list or no matching id leaves current null, so no preference is
        // written and no dialog opens.
        if (it != null) {
            for (AdsProfileVo candidate : it) {
                if (candidate.getProfileId() == SearchWebKt.requireAdsProfile().getProfileId()) {
                    current = candidate;
                    break;
                }
            }
        }
        if (current != null) {
            // The matching entry is saved before the dialog is built. The budget shown in the
            // dialog is read from requireAdsProfile below, not directly from current.
            AppPrefs.INSTANCE.setDefaultProfile(current);
            Context context = this.$context;
            UiPage page = this.$page;
            Function0<Unit> onSuccess = this.$onSuccess;
            // The layout is inflated with a null parent and then attached to the dialog by the
            // AlertDialogViewSetter passed to showAlertDialog.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update_budget, null);
            Dialog dialog = ContextExtensionKt.showAlertDialog(context, 0, new AlertDialogViewSetter(dialogView));
            AdsProfileVo profile = SearchWebKt.requireAdsProfile();
            ((TextView) dialogView.findViewById(R.id.dialog_update_budget_tv_title)).setText(R.string.update_budget_title_profile);
            LinearLayout dialog_update_budget_ll_campaign = (LinearLayout) dialogView.findViewById(R.id.dialog_update_budget_ll_campaign);
            Intrinsics.checkNotNullExpressionValue(dialog_update_budget_ll_campaign, "dialog_update_budget_ll_campaign");
            // GONE removes the campaign row from the layout, so this profile-level dialog leaves
            // no space for it.
            dialog_update_budget_ll_campaign.setVisibility(View.GONE);
            ((TextView) dialogView.findViewById(R.id.dialog_update_budget_tv_type)).setText(R.string.update_budget_type_daily);
            ((TextView) dialogView.findViewById(R.id.dialog_update_budget_tv_current)).setText(context.getString(R.string.update_budget_current_budget, profile.getCurrencySymbol(), FormatUtils.formatAmountDefaults(profile.getDailyBudget(), false, 1)));
            ((TextView) dialogView.findViewById(R.id.dialog_update_budget_tv_currency)).setText(profile.getCurrencySymbol());
            ((ImageView) dialogView.findViewById(R.id.dialog_update_budget_img_close)).setOnClickListener(new DismissClickListener(dialog, 1));
            ((Button) dialogView.findViewById(R.id.dialog_update_budget_btn_cancel)).setOnClickListener(new DismissClickListener(dialog, 2));
            ((Button) dialogView.findViewById(R.id.dialog_update_budget_btn_confirm)).setOnClickListener(new ClickHandler(dialogView, page, dialog, onSuccess));
        }
    }
}
