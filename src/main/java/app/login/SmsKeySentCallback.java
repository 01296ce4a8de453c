package app.login;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;

import c7.n0_2;

import com.quadebex.ads.ui.uc.LoginActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Receives the key returned for a sent SMS code and starts the resend countdown.
 */
public final class SmsKeySentCallback extends Lambda implements Function1 {
    public final LoginActivity activity;

    public SmsKeySentCallback(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        LoginActivity loginActivity = this.activity;
        // A null key throws IllegalArgumentException. A non-null key is kept for the login call,
        // and the send button is disabled before the countdown starts.
        if (str != null) {
            loginActivity.extra = str;
            loginActivity.sendCodeEnabled.setValue(Boolean.FALSE);
            n0_2.j(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new SendSmsCountdown(this.activity, null), 3, null);
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
