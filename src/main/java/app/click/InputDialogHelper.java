/*
 * Shows a text input dialog and reports the confirmed text. showInputDialog inflates the layout
 * and hands showAlertDialog a builder function that installs it as the dialog's view. It then sets
 * the title and any prefilled text, and wires the close icon to ClickDispatcher and the confirm
 * button to ActionClickListener kind 0. That listener ignores empty input; otherwise it hides the
 * keyboard, dismisses the dialog and passes the text to onFinished. The edit field gets focus
 * last.
 */
package app.click;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;

import com.quadebex.ads.util.ui.ContextExtensionKt;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class InputDialogHelper {
    @SuppressLint({"InflateParams"})
    public static final void showInputDialog(Context context, String title, String content, Function1<? super String, Unit> onFinished) {
        // Inflated with no parent because the dialog, not a view group, hosts the layout, hence
        // the InflateParams suppression.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_common_input, null);
        // puts the inflated layout into the alert dialog
        final class ContentViewSetter extends Lambda<Unit> implements Function1<AlertDialog.Builder, Unit> {
            /**
             * Arity 1 matches Function1.
             */
            ContentViewSetter() {
                super(1);
            }

            @Override
            public Unit invoke(AlertDialog.Builder builder) {
                builder.setView(inflate);
                return Unit.INSTANCE;
            }
        }
        Dialog showAlertDialog = ContextExtensionKt.showAlertDialog(context, 0, new ContentViewSetter());
        ((TextView) inflate.findViewById(R.id.dialog_input_tv_title)).setText(title);
        // Null or empty content leaves the field as inflated; anything else prefills it.
        if (!(content == null || content.length() == 0)) {
            ((EditText) inflate.findViewById(R.id.dialog_input_edt_content)).setText(content);
        }
        ((ImageView) inflate.findViewById(R.id.dialog_input_img_close)).setOnClickListener(new ClickDispatcher(inflate, showAlertDialog));
        ((Button) inflate.findViewById(R.id.dialog_input_btn_confirm)).setOnClickListener(new ActionClickListener(inflate, showAlertDialog, onFinished));
        ((EditText) inflate.findViewById(R.id.dialog_input_edt_content)).requestFocus();
    }
}
