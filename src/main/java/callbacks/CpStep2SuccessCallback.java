/*
 * Completes the phone change after the submit request succeeds: shows a success message, sets
 * RESULT_OK (-1) on the host activity and closes it, ending the whole two-step flow.
 */
package callbacks;

import android.app.Activity;

import com.quadebex.ads.ui.uc.mine.CpStep2Fragment;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CpStep2SuccessCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CpStep2Fragment fragment;

    public CpStep2SuccessCallback(CpStep2Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object p1) {
        CpStep2Fragment f = fragment;

        f.getPresenter().showMessage(R.string.app_msg_operation_succeed);
        // requireActivity throws if the fragment is no longer attached when the result arrives.
        Activity activity = fragment.requireActivity();
        activity.setResult(-1);
        activity.finish();
        return Unit.INSTANCE;
    }
}
