/*
 * Receives the key returned by the send-code request and stores it on the activity as the code
 * token for the later login. It then disables the send-code button and starts SendSmsCountdown in
 * the activity's lifecycle scope.
 */
package app.login;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.quadebex.ads.ui.uc.LoginActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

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
        // A null key throws before any activity state is changed.
        if (str != null) {
            loginActivity.setCodeToken(str);
            loginActivity.getSendCodeEnabled().setValue(Boolean.FALSE);
            // Because the countdown runs in the lifecycle scope, it is cancelled when the activity
            // is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendSmsCountdown(this.activity, null));
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
