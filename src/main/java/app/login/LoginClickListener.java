/*
 * Handles taps on the login screen's two buttons, with the branch chosen by the mode passed to the
 * constructor. Each branch reads input from the LoginActivity, starts a request in the view
 * model's coroutine scope through requestAsLiveData, and observes it with a loading message. The
 * send-code result goes to SmsKeySentCallback, which stores the key that the login branch later
 * reads through getCodeToken. Login failures go to LoginErrorHandler and successes go to
 * LoginSuccessHandler.
 */
package app.login;

import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelKt;

import com.quadebex.ads.ui.uc.LoginActivity;
import com.quadebex.ads.ui.uc.LoginViewModel;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Mode 0 sends a code, and every other value, such as 1, logs in.
     */
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // mode 0 requests an SMS code for the entered phone number
            case 0: {
                LoginActivity loginActivity = this.activity;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // An empty phone number throws IllegalStateException instead of showing a message,
                // so callers must keep this click from firing with no number.
                if (!(loginActivity.getPhone().length() > 0)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                LoginViewModel viewModel = loginActivity.getViewModel();
                String phone = loginActivity.getPhone();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(phone, "phoneNumber");
                // Errors use the default handler, and a success passes the returned key to
                // SmsKeySentCallback.
                NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(ViewModelKt.getViewModelScope(viewModel),
                        new SendSmsCodeTask(phone, null)), loginActivity, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new SmsKeySentCallback(loginActivity));
                return;
            }
            // any other mode logs in with the phone number and the SMS code
            default: {
                LoginActivity loginActivity = this.activity;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Both the phone and the code must be non-empty, or the click throws just as in
                // the send-code branch.
                if (!(loginActivity.getPhone().length() > 0 && loginActivity.getCode().length() > 0)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                // An unchecked agreement box only shows a message naming the EULA and privacy
                // titles, and no request is sent.
                if (!((CheckBox) loginActivity.findViewById(R.id.login_ckb_agreement)).isChecked()) {
                    loginActivity.getPresenter().showMessage("请仔细阅读并同意 "
                            + loginActivity.getString(R.string.app_eula_title) + " 和 "
                            + loginActivity.getString(R.string.app_privacy_title));
                } else {
                    LoginViewModel viewModel = loginActivity.getViewModel();
                    String phone = loginActivity.getPhone();
                    // This is the key stored by SmsKeySentCallback after the earlier code request,
                    // and it is sent with the code.
                    String smsKey = loginActivity.getCodeToken();
                    String code = loginActivity.getCode();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(phone, "phoneNumber");
                    Intrinsics.checkNotNullParameter(smsKey, "smsKey");
                    Intrinsics.checkNotNullParameter(code, "smsCode");
                    NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(ViewModelKt.getViewModelScope(viewModel),
                            new SmsLoginTask(phone, smsKey, code, null)), loginActivity, R.string.app_msg_loading,
                            new LoginErrorHandler(loginActivity), new LoginSuccessHandler(loginActivity));
                }
                return;
            }
        }
    }
}
