/*
 * Runs after a batch bid change succeeds: it shows the success message, opens the history screen,
 * reports a result to the caller and closes the activity, in that order.
 */
package app.zalsaria;

import com.quadebex.ads.ui.report.group.BatchChangeBidActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BatchChangeSucceedHandler extends Lambda implements Function1 {
    public final BatchChangeBidActivity activity;

    public BatchChangeSucceedHandler(BatchChangeBidActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        this.activity.getPresenter().showMessage(R.string.batch_change_bid_msg_succeed);
        this.activity.openHistory();
        // -1 is Activity.RESULT_OK, so the screen that started this one learns the change went
        // through.
        this.activity.setResult(-1);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
