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

/**
 * Takes the name the user entered and saves it together with the filter expressions given at
 * construction.
 */
public final class SaveFilterExpressionsHandler extends Lambda implements Function1 {
    public final AbsAnalyzeResultActivity<Object, BaseSelectableAdapter> activity;
    public final ArrayList<SpFilterExpressionVo> filterExpressions;
    public SaveFilterExpressionsHandler(AbsAnalyzeResultActivity<Object, BaseSelectableAdapter> absAnalyzeResultActivity, ArrayList<SpFilterExpressionVo> arrayList) {
        super(1);
        this.activity = absAnalyzeResultActivity;
        this.filterExpressions = arrayList;
    }
    
    @Override
    public Object invoke(Object p1) {
        String it = (String) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // A loading message shows while the request runs. On success, SaveSucceededHandler shows a
        // toast, sets RESULT_OK and closes the screen.
        NetworkObservationKt.observeWithLoading$default(NetworkObservationKt.requestAsLiveData(activity, new SaveFilterExpressionsCoroutine(it, activity, filterExpressions, null)), activity, ((Integer) R.string.app_msg_loading_save), (Integer) null, new SaveSucceededHandler(activity), 4);
        return Unit.INSTANCE;
    }
}
