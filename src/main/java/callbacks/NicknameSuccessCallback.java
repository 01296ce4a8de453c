/*
 * After the nickname is saved, shows a success message, returns RESULT_OK (-1) to the caller and
 * closes SetNicknameActivity; PersonalCenterClickListener opens that screen with request code
 * 1000.
 */
package callbacks;

import com.quadebex.ads.ui.uc.mine.SetNicknameActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NicknameSuccessCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SetNicknameActivity activity;

    public NicknameSuccessCallback(SetNicknameActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object p1) {
        activity.getPresenter().showMessage(R.string.app_msg_operation_succeed);
        activity.setResult(-1);
        activity.finish();
        return Unit.INSTANCE;
    }
}
