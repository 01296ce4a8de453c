package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.target.TargetReportFragment;
import kotlin.jvm.functions.Function0;

/**
 * ad target 报表刷新操作
 */
public final class TargetReportRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final TargetReportFragment fragment;

    /**
     * Creates our [Lambda] instance.
     *
     * @param fragment The [TargetReportFragment] being referenced, which is needed to
     *                 invoke the method referenced in the body.
     */
    public TargetReportRefreshAction(TargetReportFragment fragment) {
        // Arity 0: invoke takes no arguments.
        super(0);

        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Order as written: prepareReload runs on the fragment before the load helper refreshes.
        // The body is identical to TargetReportReloadAction.
        this.fragment.exitSelectionMode();
        this.fragment.getPagingController().refresh();

        return Unit.INSTANCE;
    }
}
