package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import com.google.android.material.tabs.TabLayout;
import com.quadebex.ads.ui.report.target.NegativeTargetListActivity;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * tab选择监听
 */
public final class NegativeTargetTabSelectedHandler extends Lambda implements Function1 {
    public final NegativeTargetListActivity activity;
    public final List<Pair<Integer, String>> tabs;

    /**
     * Creates our [Lambda] instance.
     *
     * @param activity The [NegativeTargetListActivity] being referenced, which is needed to
     *                 invoke methods and properties on that object in the body.
     */
    public NegativeTargetTabSelectedHandler(NegativeTargetListActivity activity, List<Pair<Integer, String>> tabs) {
        super(1);

        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public Object invoke(Object value) {
        TabLayout.Tab tab = (TabLayout.Tab) value;
        // A null tab throws instead of being skipped.
        if (tab == null) {
            throw new IllegalStateException("Required value was null.");
        }

        // The tab position indexes tabs directly. The list must match the TabLayout tabs in order
        // and count, or get throws IndexOutOfBoundsException.
        activity.label = tabs.get(tab.getPosition()).getSecond();
        // The label is set before refresh so the reload uses the new tab.
        this.activity.loadHelper.refresh();

        return Unit.INSTANCE;
    }
}
