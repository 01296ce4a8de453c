package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.target.TargetGroupReportActivity;
import kotlin.jvm.functions.Function1;

/**
 * Target group 共用 search实现
 */
public final class TargetGroupSearchHandler extends Lambda implements Function1 {
    public final TargetGroupReportActivity activity;

    /**
     * Creates our [Lambda] instance.
     *
     * @param activity The [TargetGroupReportActivity] being referenced, which is needed to
     *                 invoke methods and properties on that object in the body.
     */
    public TargetGroupSearchHandler(TargetGroupReportActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        String text = (String) value;

        TargetGroupReportActivity target = this.activity;
        int defaultFlag = TargetGroupReportActivity.DEFAULT_FLAG;
        // Stores the text on the shared view model. The sort dialog reads its search text back
        // from this same field.
        target.getTargetViewModel().getSortOrderLiveData().setValue(text);

        return Unit.INSTANCE;
    }
}
