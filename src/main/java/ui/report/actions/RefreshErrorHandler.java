/*
 * Handles a failed refresh on the analyze home screen. It passes the error to the shared default
 * error handler, then stops the pull-to-refresh animation.
 */
package ui.report.actions;

import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AnalyzeHomeActivity activity;

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        // The default handler runs first. finishRefresh is still needed so the spinner does not
        // stay up after an error, but it is never reached if that handler throws.
        NetworkObservationKt.getDefaultOnError().invoke(th);
        ((SmartRefreshLayout) this.activity.findViewById(R.id.analyze_home_srl)).finishRefresh();
        return Unit.INSTANCE;
    }

    public RefreshErrorHandler(AnalyzeHomeActivity analyzeHomeActivity) {
        super(1);
        this.activity = analyzeHomeActivity;
    }
}
