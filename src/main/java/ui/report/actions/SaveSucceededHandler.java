/*
 * Success callback for the filter-expression save. It shows the save-succeeded toast and finishes
 * the activity with result -1 (Activity.RESULT_OK). Unlike SaveConditionSucceededHandler, it
 * changes no views.
 */
package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.functions.Function1;

public final class SaveSucceededHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AbsAnalyzeResultActivity<?, ?> activity;
    public SaveSucceededHandler(AbsAnalyzeResultActivity<?, ?> absAnalyzeResultActivity) {
        super(1);
        this.activity = absAnalyzeResultActivity;
    }
    
    @Override
    public Unit invoke(Object p1) {
        this.activity.getPresenter().showToast(R.string.app_operation_result_save_succeed);
        AbsAnalyzeResultActivity<?, ?> absAnalyzeResultActivity = this.activity;
        // The result is set before finish so that it goes with the close.
        absAnalyzeResultActivity.setResult(-1);
        absAnalyzeResultActivity.finish();
        return Unit.INSTANCE;
    }
}
