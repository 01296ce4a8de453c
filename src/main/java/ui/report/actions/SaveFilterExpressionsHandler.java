/*
 * Saves the captured filter expressions under the name passed to invoke. The save runs as
 * SaveFilterExpressionsCoroutine, observed with a loading message and NetworkObservationKt's
 * default error callback. A successful result is handed to SaveSucceededHandler, which toasts and
 * closes the activity.
 */
package ui.report.actions;

import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class SaveFilterExpressionsHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final AbsAnalyzeResultActivity<?, ?> activity;
    /**
     * The same list object is held and handed to the coroutine at invoke time, so its contents at
     * that moment are what the coroutine receives.
     */
    public final ArrayList<SpFilterExpressionVo> filterExpressions;
    public SaveFilterExpressionsHandler(AbsAnalyzeResultActivity<?, ?> absAnalyzeResultActivity, ArrayList<SpFilterExpressionVo> arrayList) {
        super(1);
        this.activity = absAnalyzeResultActivity;
        this.filterExpressions = arrayList;
    }
    
    @Override
    public Unit invoke(String p1) {
        String it = p1;
        // A null name throws here, before any request starts.
        Intrinsics.checkNotNullParameter(it, "it");
        // Only a successful result reaches SaveSucceededHandler. Failures go to the shared default
        // error callback instead.
        NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(activity, new SaveFilterExpressionsCoroutine(it, activity, filterExpressions, null)), activity, R.string.app_msg_loading_save, NetworkObservationKt.getDefaultOnError(), new SaveSucceededHandler(activity));
        return Unit.INSTANCE;
    }
}
