/*
 * Kotlin one-argument function that installs the view captured at construction as the content of
 * the AlertDialog.Builder it receives, then returns Unit.
 */
package app.report.campaign;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogViewSetter extends Lambda implements Function1 {
    public final View $view;

    public DialogViewSetter(View view) {
        super(1);
        this.$view = view;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast means a non-builder argument fails with ClassCastException.
        invoke((AlertDialog.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AlertDialog.Builder $this$showAlertDialog) {
        // A null builder is rejected here before setView runs.
        Intrinsics.checkNotNullParameter($this$showAlertDialog, "$this$showAlertDialog");
        $this$showAlertDialog.setView(this.$view);
    }
}
