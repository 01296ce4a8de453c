/*
 * Bound function reference to the activity's requestData(int, int), which can be called with a
 * page number and a page size. Each call wraps them in a PageReqDTO and runs LoadPageDataCoroutine
 * with the activity's current search condition as observable data. The paged result goes into the
 * activity's page loader, and an AnalyzeCountUpdater is the final callback.
 */
package ui.report.actions;

import com.quadebex.ads.repo.entity.dto.PageReqDTO;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.util.ui.NetworkObservationKt;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestPageDataFunction extends FunctionReference implements Function2 {

    public RequestPageDataFunction(AbsAnalyzeResultActivity<?, ?> activity) {
        // The activity passed here becomes the receiver that invoke later casts back to
        // AbsAnalyzeResultActivity.
        super(2, activity, AbsAnalyzeResultActivity.class, "requestData", "requestData(II)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Arguments arrive as Objects, and a value that is not a Number throws ClassCastException.
        int p = ((Number) p1).intValue();
        int size = ((Number) p2).intValue();
        AbsAnalyzeResultActivity activity = (AbsAnalyzeResultActivity) receiver;
        PageReqDTO pagingInfo = new PageReqDTO(p, size);
        // searchCondition is read at call time, so each page request uses whatever condition the
        // activity holds at that moment.
        NetworkObservationKt.observePagedList(NetworkObservationKt.requestAsLiveData(activity, new LoadPageDataCoroutine(activity.searchCondition, activity, pagingInfo, null)), activity, activity.pageLoader, false, new AnalyzeCountUpdater(activity));
        return Unit.INSTANCE;
    }
}
