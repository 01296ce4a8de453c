/*
 * Handles an Integer result of a budget update shown in a dialog. Any value above zero, for
 * example 3, is success: the success message is shown, the dialog is dismissed and onSuccess runs,
 * in that order. A value of 0 or below only shows the failure message and keeps the dialog open.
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

public final class UpdateBudgetIntRetryHandler extends Lambda implements Function1 {
    public final Function0<Unit> $onSuccess;
    public final UiPage $page;
    public final Dialog $dialog;

    public UpdateBudgetIntRetryHandler(UiPage $receiver, Dialog $dialog, Function0<Unit> $onSuccess) {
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
        // The boxed result goes through DecimalUtils.intValueOf to get a plain int before it is
        // compared with zero.
        if (DecimalUtils.intValueOf(it) > 0) {
            this.$page.getPresenter().showMessage(R.string.update_budget_msg_update_succeed);
            this.$dialog.dismiss();
            this.$onSuccess.invoke();
            return;
        }
        this.$page.getPresenter().showMessage(R.string.update_budget_msg_update_failed);
    }
}
