package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.ui.report.target.NegativeTargetListActivity;
import kotlin.jvm.functions.Function1;

/**
 * 否定目标：刷新操作
 */
public final class NegativeTargetRefreshHandler extends Lambda implements Function1 {
    public final NegativeTargetListActivity activity;

    /**
     * Creates our [Lambda] instance.
     *
     * @param activity The [NegativeTargetListActivity] being referenced, which is needed to
     *                 invoke methods and properties on that object in the body.
     */
    public NegativeTargetRefreshHandler(NegativeTargetListActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public Object invoke(Object it) {

        // Reload goes through loadHelper, the same path the tab handler uses.
        this.activity.loadHelper.refresh();

        return Unit.INSTANCE;
    }
}
