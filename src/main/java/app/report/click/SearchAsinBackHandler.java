package app.report.click;

import kotlin.jvm.internal.Lambda;
import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import com.quadebex.ads.ui.report.target.SearchAsinReportFragment;
import kotlin.jvm.functions.Function1;

/**
 * 返回对应的操作
 */
public final class SearchAsinBackHandler extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
    public final SearchAsinReportFragment fragment;

    /**
     * Creates our [Lambda] instance.
     *
     * @param fragment The [SearchAsinReportFragment] being referenced, which is needed to
     *                 invoke the method referenced in the body.
     */
    public SearchAsinBackHandler(SearchAsinReportFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public Unit invoke(OnBackPressedCallback it) {
        OnBackPressedCallback callback = (OnBackPressedCallback) it;

        int defaultFlag = SearchAsinReportFragment.DEFAULT_FLAG;
        // The fragment handles the back press first.
        this.fragment.resetSelectionMode();
        // The callback is then removed, so the next back press no longer reaches this handler and
        // falls through to other callbacks or the default behaviour.
        callback.remove();

        return Unit.INSTANCE;
    }
}
