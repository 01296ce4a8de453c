/*
 * Applies a newly chosen sort order on the analyze result screen. It stores the order string on
 * the activity, shows the matching label in the sort text view, and refreshes the page loader.
 */
package ui.report.actions;

import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import app.ads.ui.SortLabelKt;
import kotlin.Unit;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SortLabelUpdater extends Lambda<Unit> implements Function1<String, Unit> {
    public final AbsAnalyzeResultActivity<?, ?> activity;
    public SortLabelUpdater(AbsAnalyzeResultActivity<?, ?> absAnalyzeResultActivity) {
        super(1);
        this.activity = absAnalyzeResultActivity;
    }
    
    @Override
    public Unit invoke(String p1) {
        String it = p1;
        // A null order throws here, before the activity's state changes.
        Intrinsics.checkNotNullParameter(it, "it");
        // The order is stored first, and the label is computed from the stored field, so the label
        // and later reads see the same value.
        activity.sortOrder = it;
        ((TextView) activity.findViewById(R.id.analyze_result_tv_sort)).setText(SortLabelKt.getSortModeLabel(activity, activity.sortOrder));
        activity.pageLoader.refresh();
        return Unit.INSTANCE;
    }
}
