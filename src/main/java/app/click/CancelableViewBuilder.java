/*
 * Configures an AlertDialog.Builder as a one-argument Kotlin function: invoke applies the stored
 * cancelable flag and custom view, then returns Unit. PromptDialogKt passes it to showAlertDialog.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CancelableViewBuilder extends Lambda<Unit> implements Function1<AlertDialog.Builder, Unit> {
    public final boolean cancelable;
    public final View view;

    public CancelableViewBuilder(boolean cancelable, View view) {
        // Arity 1 matches Function1.
        super(1);
        this.cancelable = cancelable;
        this.view = view;
    }

    @Override
    public Unit invoke(AlertDialog.Builder builder) {
        AlertDialog.Builder builder2 = builder;
        builder2.setCancelable(this.cancelable);
        builder2.setView(this.view);
        return Unit.INSTANCE;
    }
}
