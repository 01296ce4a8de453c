/*
 * Dismisses a dialog and then runs a callback, with kind picking the variant. PromptDialogKt uses
 * kind 0 for the negative button and kind 1 for the positive one, and both skip a null callback.
 * Kind 2 and every other value invoke the callback without a null check, so callers using those
 * kinds must pass a non-null callback.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener2 implements View.OnClickListener {
    // selects which dismiss behaviour runs
    public final int kind;
    public final Function0 callback;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog negativeDialog = this.dialog;
                Function0 onNegative = this.callback;
                // The dialog is dismissed before the callback runs, so the callback always sees it
                // closed.
                negativeDialog.dismiss();
                if (onNegative != null) {
                    onNegative.invoke();
                    return;
                }
                return;
            case 1:
                Dialog positiveDialog = this.dialog;
                Function0 onPositive = this.callback;
                positiveDialog.dismiss();
                if (onPositive != null) {
                    onPositive.invoke();
                    return;
                }
                return;
            case 2:
                Dialog groupDialog = this.dialog;
                Function0 onSelectThisGroup = this.callback;
                groupDialog.dismiss();
                onSelectThisGroup.invoke();
                return;
            default:
                Dialog navigationDialog = this.dialog;
                Function0 navigationMethod = this.callback;
                navigationDialog.dismiss();
                navigationMethod.invoke();
                return;
        }
    }

    /**
     * Kind is not range-checked; any value above 2 behaves like the default case.
     */
    public DismissClickListener2(Dialog dialog, Function0 callback, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.callback = callback;
    }
}
