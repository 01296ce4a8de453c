/*
 * Handles the nickname screen's two buttons: action 0 empties the input field, and any other value
 * submits its text. A submit with empty text only shows a hint; otherwise
 * SetNicknameSubmitContinuation runs the request with a loading message, and
 * NicknameSuccessCallback finishes the screen on success.
 */
package callbacks;

import android.view.View;
import android.widget.EditText;

import app.util.KeyboardUtils;

import com.quadebex.ads.ui.uc.mine.SetNicknameActivity;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

public final class SetNicknameClickListener implements View.OnClickListener {
    public final int action;
    public final SetNicknameActivity activity;

    public SetNicknameClickListener(SetNicknameActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SetNicknameActivity a = activity;
        switch (action) {
            // Clear the input
            case 0: {
                ((EditText) a.findViewById(R.id.setting_nickname_edt_content)).setText("");
                return;
            }
            // Submit the new nickname
            default: {
                EditText edt = (EditText) a.findViewById(R.id.setting_nickname_edt_content);

                String nickname = KeyboardUtils.getText((edt));
                String string = null;
                // string is non-null only when the text is empty, so the check below rejects just
                // that case; whitespace-only text has a length above zero and is submitted as is.
                if (nickname.length() == 0) string = nickname;
                if (string != null) {
                    a.getPresenter().showMessage(R.string.app_msg_input_empty);
                    return;
                } else {
                    NetworkObservationKt.observeWithLoading(
                            NetworkObservationKt.requestAsLiveData(a, new SetNicknameSubmitContinuation(a, nickname, null)),
                            a, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new NicknameSuccessCallback(a)
                    );
                    return;
                }
            }
        }
    }
}
