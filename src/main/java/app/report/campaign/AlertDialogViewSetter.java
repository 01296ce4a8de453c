/*
 * Kotlin one-argument function that sets the view captured at construction as the content of an
 * AlertDialog.Builder. UpdateBudgetDialogShower passes one to showAlertDialog so the inflated
 * budget layout becomes the dialog body.
 */
package app.report.campaign;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertDialogViewSetter extends Lambda implements Function1 {
    public final View $view;

    public AlertDialogViewSetter(View view) {
        super(1);
        this.$view = view;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AlertDialog.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AlertDialog.Builder $this$showAlertDialog) {
        // A null builder throws a Kotlin null-check exception before setView runs.
        Intrinsics.checkNotNullParameter($this$showAlertDialog, "$this$showAlertDialog");
        $this$showAlertDialog.setView(this.$view);
    }
}
