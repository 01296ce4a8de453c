/*
 * Handles the result of sending an SMS to the new number: the returned string is passed to the
 * fragment's setNewPhone, and the new-number send button starts its countdown in the fragment's
 * lifecycle scope.
 */
package callbacks;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.ui.CountdownButton;

import com.quadebex.ads.ui.uc.mine.CpStep2Fragment;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CpStep2SmsCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final CpStep2Fragment fragment;

    public CpStep2SmsCallback(CpStep2Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String p1) {
        String it = p1;
        CpStep2Fragment f = fragment;

        // The value stored is the string returned by the request, not the text typed in the phone
        // field.
        f.setNewPhone(it);
        View root = f.getView();
        CountdownButton.startCountdown((Button) (root == null ? null : root.findViewById(R.id.cp_btn_new_send_sms)), LifecycleOwnerKt.getLifecycleScope(fragment));
        return Unit.INSTANCE;
    }
}
