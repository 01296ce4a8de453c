package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import util.DecimalUtils;
import com.quadebex.ads.ui.report.target.TargetReportFragment;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.functions.Function1;

/**
 * ad 目标批量更新处理
 */
public final class TargetBatchUpdateHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TargetReportFragment fragment;

    /**
     * Creates our [Lambda] instance.
     *
     * @param fragment The [TargetReportFragment] being referenced, which is needed to
     *                 invoke the method referenced in the body.
     */
    public TargetBatchUpdateHandler(TargetReportFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer value) {
        Integer count = (Integer) value;

        // A null count is shown as 0.
        int n = DecimalUtils.orZero(count);
        this.fragment.getPresenter().showMessage(
                this.fragment.getString(R.string.target_batch_update_result, n)
        );
        // The message is shown first, then the list reloads so it reflects the batch update.
        this.fragment.getPagingController().refresh();

        return Unit.INSTANCE;
    }
}
