/*
 * Builder callback for showAlertDialog that sets a prebuilt view as the alert dialog's content;
 * ChooseGroupDialogs uses it to show the inflated chooser layout.
 */
package app.ads.attributed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogViewSetter extends Lambda implements Function1 {
    public final View view;

    public DialogViewSetter(View view) {
        super(1);
        this.view = view;
    }

    public Object invoke(Object obj) {
        AlertDialog.Builder builder = (AlertDialog.Builder) obj;
        // The builder must be non-null.
        Intrinsics.checkNotNullParameter(builder, "$this$showAlertDialog");
        builder.setView(view);
        return Unit.INSTANCE;
    }
}
