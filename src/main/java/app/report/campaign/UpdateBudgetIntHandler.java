/*
 * Handles an Integer result of a budget update shown in a dialog. A value above zero, such as 1,
 * counts as success: it shows the success message, dismisses the dialog and runs onSuccess, in
 * that order. A result of 0 or a negative value only shows the failure message and leaves the
 * dialog open.
 */
package app.report.campaign;

import android.app.Dialog;

import com.quadebex.ads.arch.UiPage;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import numbers.DecimalUtils;

public final class UpdateBudgetIntHandler extends Lambda implements Function1 {
    public final Function0<Unit> $onSuccess;
    public final UiPage $page;
    public final Dialog $dialog;

    public UpdateBudgetIntHandler(UiPage $receiver, Dialog $dialog, Function0<Unit> $onSuccess) {
        super(1);
        this.$page = $receiver;
        this.$dialog = $dialog;
        this.$onSuccess = $onSuccess;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Integer) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Integer it) {
        // DecimalUtils.intValueOf turns the boxed result into a plain int for the comparison with
        // zero.
        if (DecimalUtils.intValueOf(it) > 0) {
            this.$page.getPresenter().showMessage(R.string.update_budget_msg_update_succeed);
            this.$dialog.dismiss();
            this.$onSuccess.invoke();
            return;
        }
        this.$page.getPresenter().showMessage(R.string.update_budget_msg_update_failed);
    }
}
