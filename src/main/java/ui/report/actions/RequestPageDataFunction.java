package ui.report.actions;

import com.quadebex.ads.repo.entity.dto.PageReqDTO;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.util.ui.NetworkObservationKt;

import lambdas.FunctionReference;
import kotlin.Unit;
import functions.Action2;

/**
 * A function reference to the activity's requestData(page, size). invoke reads that activity back
 * as the receiver.
 */
public final class RequestPageDataFunction extends FunctionReference implements Action2 {

    public RequestPageDataFunction(AbsAnalyzeResultActivity<Object, BaseSelectableAdapter> activity) {
        super(2, activity, AbsAnalyzeResultActivity.class, "requestData", "requestData(II)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int p = ((Number) p1).intValue();
        int size = ((Number) p2).intValue();
        AbsAnalyzeResultActivity activity = (AbsAnalyzeResultActivity) receiver;
        PageReqDTO pagingInfo = new PageReqDTO(p, size);
        // searchCondition is read on every call, so a changed condition applies from the next page
        // requested. Results go to pageLoader, and AnalyzeCountUpdater also receives them.
        NetworkObservationKt.observePagedList$default(NetworkObservationKt.requestAsLiveData(activity, new LoadPageDataCoroutine(activity.searchCondition, activity, pagingInfo, null)), activity, activity.pageLoader, false, new AnalyzeCountUpdater(activity), 4);
        return Unit.INSTANCE;
    }
}
