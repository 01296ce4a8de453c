/*
 * Runs after the old-number SMS request succeeds: it saves the returned string in the fragment's
 * view model as the old SMS key, then starts the countdown on the old-number send button, bound to
 * the fragment's lifecycle scope.
 */
package callbacks;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.ui.CountdownButton;

import com.quadebex.ads.ui.uc.mine.CpStep1Fragment;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CpStep1SmsCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final CpStep1Fragment fragment;

    public CpStep1SmsCallback(CpStep1Fragment fragment) {
        // super(1) declares this as a one-argument function for the Kotlin function interface.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String p1) {
        String it = p1;
        CpStep1Fragment f = fragment;

        f.getViewModel().setOldSmsKey(it);
        View root = fragment.getView();
        CountdownButton.startCountdown(
        (Button) (root == null ? null : root.findViewById(R.id.cp_btn_old_send_sms)),
        LifecycleOwnerKt.getLifecycleScope(fragment)
        );
        return Unit.INSTANCE;
    }
}
