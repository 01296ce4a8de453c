package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import util.DecimalUtils;
import com.quadebex.ads.ui.report.target.CreateTargetActivity;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.functions.Function1;

/**
 * ad 创建 处理结果
 */
public final class CreateTargetResultHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CreateTargetActivity activity;

    /**
     * Creates our [Lambda] instance.
     *
     * @param activity The [CreateTargetActivity] being referenced, which is needed to
     *                 invoke methods and properties on that object in the body.
     */
    public CreateTargetResultHandler(CreateTargetActivity activity) {
        super(1);

        this.activity = activity;
    }

    public Unit invoke(Integer value) {
        // Nullable count. orZero shows null as 0 in the creation message.
        Integer count = (Integer) value;

        activity.getPresenter().showMessage(
                this.activity.getString(
                        R.string.app_operation_result_creation,
                        DecimalUtils.orZero(count),
                        this.activity.getString(R.string.analyze_object_target)
                )
        );

        // -1 is Activity.RESULT_OK. It is set before finish so the caller can tell creation
        // happened.
        this.activity.setResult(-1);
        this.activity.finish();

        return Unit.INSTANCE;
    }
}
