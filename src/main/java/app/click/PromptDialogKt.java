/*
 * Shows a prompt dialog with a title, a message and up to two buttons, each of which dismisses the
 * dialog before running its optional callback through DismissClickListener2. showPrompt first
 * resets to defaults every argument flagged in mask. It then inflates the layout, fills the texts
 * and builds the dialog with CancelableViewBuilder. Each button is shown only when its label is
 * non-empty.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quadebex.ads.util.ui.ContextExtensionKt;
import com.quadebex.amzad.cn.R;

import views.ViewUtils;
import kotlin.jvm.functions.Function0;

public final class PromptDialogKt {
    // each set bit of mask marks an argument the caller left out, which then takes its default
    public static void showPrompt(Context context, CharSequence title, CharSequence message, boolean cancelable, CharSequence negativeText, Function0 onNegative, CharSequence positiveText, Function0 onPositive, int mask) {
        // Example: mask 84 is 4 + 16 + 64, so cancelable becomes true and both callbacks become
        // null, while title, message and labels keep the caller's values.
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 2) != 0) {
            message = null;
        }
        if ((mask & 4) != 0) {
            cancelable = true;
        }
        if ((mask & 8) != 0) {
            negativeText = null;
        }
        if ((mask & 16) != 0) {
            onNegative = null;
        }
        if ((mask & 32) != 0) {
            positiveText = null;
        }
        if ((mask & 64) != 0) {
            onPositive = null;
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_common_prompt, null);
        ((TextView) inflate.findViewById(R.id.common_prompt_tv_message)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) inflate.findViewById(R.id.common_prompt_tv_title)).setText(title == null ? context.getString(R.string.app_msg_warm_tip) : title);
        ((TextView) inflate.findViewById(R.id.common_prompt_tv_message)).setText(message);
        // 8 is View.GONE; the calls below set each button's final visibility from its label.
        ViewUtils.setVisibility(new View[]{(Button) inflate.findViewById(R.id.common_prompt_btn_negative), (Button) inflate.findViewById(R.id.common_prompt_btn_positive)}, 8);
        Dialog showAlertDialog = ContextExtensionKt.showAlertDialog(context, 0, new CancelableViewBuilder(cancelable, inflate));
        Button button = (Button) inflate.findViewById(R.id.common_prompt_btn_negative);
        boolean negativeEmpty = negativeText == null || negativeText.length() == 0;
        // negativeEmpty ^ true equals !negativeEmpty, so a label such as "Cancel" gives 0
        // (VISIBLE), while null or "" gives GONE.
        button.setVisibility(negativeEmpty ^ true ? 0 : 8);
        button.setText(negativeText);
        // Kind 0 tolerates a null onNegative, so a button without a callback just dismisses.
        button.setOnClickListener(new DismissClickListener2(showAlertDialog, onNegative, 0));
        Button button2 = (Button) inflate.findViewById(R.id.common_prompt_btn_positive);
        boolean positiveEmpty = true;
        if (positiveText != null) {
            if (positiveText.length() != 0) {
                positiveEmpty = false;
            }
        }
        button2.setVisibility(positiveEmpty ^ true ? 0 : 8);
        button2.setText(positiveText);
        // Kind 1 likewise lets a null onPositive only dismiss the dialog.
        button2.setOnClickListener(new DismissClickListener2(showAlertDialog, onPositive, 1));
    }
}
