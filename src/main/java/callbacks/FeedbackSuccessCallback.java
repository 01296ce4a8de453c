/*
 * After a feedback request succeeds, shows the success message and closes FeedbackActivity; the
 * result argument is ignored and, unlike the nickname and phone callbacks, no activity result is
 * set.
 */
package callbacks;

import com.quadebex.ads.ui.uc.mine.FeedbackActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSuccessCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FeedbackActivity activity;

    public FeedbackSuccessCallback(FeedbackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object p1) {
        activity.getPresenter().showMessage(R.string.app_msg_operation_succeed);
        activity.finish();
        return Unit.INSTANCE;
    }
}
