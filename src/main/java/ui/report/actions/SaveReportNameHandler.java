/*
 * Saves the current analysis under the given name. The name and the activity's searchFilterId go
 * to SaveReportCoroutine, which is observed with a loading message. A successful save is handled
 * by SaveConditionSucceededHandler, which hides the save view and closes the screen.
 */
package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SaveReportNameHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final AbsAnalyzeResultActivity<?, ?> activity;
    public SaveReportNameHandler(AbsAnalyzeResultActivity<?, ?> absAnalyzeResultActivity) {
        super(1);
        this.activity = absAnalyzeResultActivity;
    }
    
    @Override
    public Unit invoke(String p1) {
        String it = p1;
        // A null name throws here, before any request is made.
        Intrinsics.checkNotNullParameter(it, "it");
        // searchFilterId is read when the name arrives, not when the handler is built.
        NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(activity, new SaveReportCoroutine(activity.searchFilterId, it, activity, null)), activity, R.string.app_msg_loading_save, NetworkObservationKt.getDefaultOnError(), new SaveConditionSucceededHandler(activity));
        return Unit.INSTANCE;
    }
}
