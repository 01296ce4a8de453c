package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import utils.DecimalUtils;
import com.quadebex.ads.ui.report.analyze.TargetResultActivity;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.internal.Intrinsics;
import presenter.CurrencyInfo;
import kotlin.jvm.functions.Function1;

/**
 * Reports a batch target update by showing a toast with the updated count, then reloads the list.
 */
public final class BatchUpdateResultHandler extends Lambda implements Function1 {
    public final TargetResultActivity activity;
    public BatchUpdateResultHandler(TargetResultActivity targetResultActivity) {
        super(1);
        this.activity = targetResultActivity;
    }
    
    @Override
    public Object invoke(Object p1) {
        // The count arrives boxed and fills the single format argument of the result string. For
        // example, 3 yields the message for three updated targets.
        int count = DecimalUtils.toInt((Integer) p1);
        CurrencyInfo presenter = this.activity.getPresenter();
        String string = this.activity.getString(R.string.target_batch_update_result, new Object[]{Integer.valueOf(count)});
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.target_batch_update_result, count)");
        presenter.showToast(string);
        this.activity.pageLoader.reload();
        return Unit.INSTANCE;
    }
}
