package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import util.DecimalUtils;
import com.quadebex.ads.ui.report.target.CreateNegativeTargetActivity;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.functions.Function1;

/**
 * ad 否定目标创建后回调
 */
public final class NegativeTargetCreatedHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CreateNegativeTargetActivity activity;

    /**
     * Creates our [Lambda] instance.
     *
     * @param activity The [CreateNegativeTargetActivity] being reference, which is needed to
     *                 invoke methods and properties on that object in the body.
     */
    public NegativeTargetCreatedHandler(CreateNegativeTargetActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer value) {
        // The argument is a nullable count. orZero shows a null count as 0 in the message.
        Integer count = (Integer) value;

        activity.getPresenter().showMessage(
                this.activity.getString(
                        R.string.app_operation_result_pause_or_archive,
                        DecimalUtils.orZero(count),
                        this.activity.getString(R.string.analyze_object_target)
                )
        );

        // -1 is Activity.RESULT_OK. It is set before finish so the calling screen receives it when
        // this activity closes.
        this.activity.setResult(-1);
        this.activity.finish();

        return Unit.INSTANCE;
    }
}
