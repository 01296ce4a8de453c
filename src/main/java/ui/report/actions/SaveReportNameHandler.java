package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Saves the current search filter under the name the user entered.
 */
public final class SaveReportNameHandler extends Lambda implements Function1 {
    public final AbsAnalyzeResultActivity<Object, BaseSelectableAdapter> activity;
    public SaveReportNameHandler(AbsAnalyzeResultActivity<Object, BaseSelectableAdapter> absAnalyzeResultActivity) {
        super(1);
        this.activity = absAnalyzeResultActivity;
    }
    
    @Override
    public Object invoke(Object p1) {
        String it = (String) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // The activity's searchFilterId identifies the filter being saved. On success,
        // SaveConditionSucceededHandler hides the save button, sets RESULT_OK and closes the
        // screen.
        NetworkObservationKt.observeWithLoading$default(NetworkObservationKt.requestAsLiveData(activity, new SaveReportCoroutine(activity.searchFilterId, it, activity, null)), activity, ((Integer) R.string.app_msg_loading_save), (Integer) null, new SaveConditionSucceededHandler(activity), 4);
        return Unit.INSTANCE;
    }
}
