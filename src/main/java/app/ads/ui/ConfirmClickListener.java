package app.ads.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The confirm dialog's Confirm: runs the action with the dialog and the button. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function2<? super DialogInterface, ? super Integer, Unit> action;

    public ConfirmClickListener(Function2<? super DialogInterface, ? super Integer, Unit> action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke(dialog, which);
    }
}
