package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.target.TargetDetailActivity;
import kotlin.jvm.functions.Function0;

/**
 * 详情暂停后，点击处理
 */
public final class TargetDetailPausedAction extends Lambda implements Function0 {
    public final TargetDetailActivity activity;

    /**
     * Creates our [Lambda] instance.
     *
     * @param activity The [TargetDetailActivity] being referenced, which is needed to
     *                 invoke methods and properties on that object in the body.
     */
    public TargetDetailPausedAction(TargetDetailActivity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // -1 is Activity.RESULT_OK. It is set before finish so the caller sees that the pause went
        // through.
        this.activity.setResult(-1);
        this.activity.finish();

        return Unit.INSTANCE;
    }
}
