/*
 * Reports the outcome of a batch update on the target result screen. Given an updated count, it
 * formats a localized message with that count, shows the message through the activity's presenter,
 * and then refreshes the page loader so the list reloads.
 */
package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import util.DecimalUtils;
import com.quadebex.ads.ui.report.analyze.TargetResultActivity;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.internal.Intrinsics;
import presenter.CurrencyInfo;
import kotlin.jvm.functions.Function1;

public final class BatchUpdateResultHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TargetResultActivity activity;
    public BatchUpdateResultHandler(TargetResultActivity targetResultActivity) {
        super(1);
        this.activity = targetResultActivity;
    }
    
    @Override
    public Unit invoke(Integer p1) {
        // The count arrives as a boxed Integer. DecimalUtils.orZero turns it into a plain int
        // before it is formatted into the string.
        int count = DecimalUtils.orZero(p1);
        CurrencyInfo presenter = this.activity.getPresenter();
        String string = this.activity.getString(R.string.target_batch_update_result, new Object[]{Integer.valueOf(count)});
        // Throws if getString returned null, so showMessage is never reached with a null message.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.target_batch_update_result, count)");
        presenter.showMessage(string);
        this.activity.pageLoader.refresh();
        return Unit.INSTANCE;
    }
}
