/*
 * Handles the Boolean result of a budget update shown in a dialog: exactly true counts as success,
 * while false or null count as failure. On success it shows the success message, dismisses the
 * dialog and then runs the caller's onSuccess callback. On failure it only shows the failure
 * message and keeps the dialog open.
 */
package app.report.campaign;

import android.app.Dialog;

import com.quadebex.ads.arch.UiPage;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateBudgetBoolHandler extends Lambda implements Function1 {
    public final Function0<Unit> $onSuccess;
    public final UiPage $page;
    public final Dialog $dialog;

    public UpdateBudgetBoolHandler(UiPage $receiver, Dialog $dialog, Function0<Unit> $onSuccess) {
        super(1);
        this.$page = $receiver;
        this.$dialog = $dialog;
        this.$onSuccess = $onSuccess;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean it) {
        if (Intrinsics.areEqual((Object) it, (Object) true)) {
            this.$page.getPresenter().showMessage(R.string.update_budget_msg_update_succeed);
            this.$dialog.dismiss();
            this.$onSuccess.invoke();
            return;
        }
        this.$page.getPresenter().showMessage(R.string.update_budget_msg_update_failed);
    }
}
