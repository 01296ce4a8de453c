/*
 * Success callback for saving a report condition. It toasts a save-succeeded message, hides the
 * save-condition text view, and then ends the screen with result -1.
 */
package ui.report.actions;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.amzad.cn.R;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;

public final class SaveConditionSucceededHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AbsAnalyzeResultActivity<?, ?> activity;
    public SaveConditionSucceededHandler(AbsAnalyzeResultActivity<?, ?> absAnalyzeResultActivity) {
        super(1);
        this.activity = absAnalyzeResultActivity;
    }
    
    @Override
    public Unit invoke(Object p1) {
        this.activity.getPresenter().showToast(R.string.app_operation_result_save_succeed);
        // The 4 passed here is the value of View.INVISIBLE.
        ViewUtils.setVisibilityOfArray(new View[]{(TextView) this.activity.findViewById(R.id.analyze_result_tv_save_condition)}, 4);
        AbsAnalyzeResultActivity<?, ?> absAnalyzeResultActivity = this.activity;
        // -1 equals Activity.RESULT_OK. The result is set before finish so that it is delivered
        // when the activity closes.
        absAnalyzeResultActivity.setResult(-1);
        absAnalyzeResultActivity.finish();
        return Unit.INSTANCE;
    }
}
