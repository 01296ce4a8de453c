/*
 * Applies a sort mode picked in the sort dialog: stores it on the activity, shows its label in the
 * sort text view and silently refreshes the paging controller.
 */
package app.zalsaria;

import android.widget.TextView;

import com.quadebex.ads.ui.report.group.ActiveProductActivity;
import com.quadebex.amzad.cn.R;

import app.ads.ui.SortLabelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortSelectionCallback extends Lambda implements Function1 {
    public final ActiveProductActivity activity;

    public SortSelectionCallback(ActiveProductActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        String content = (String) o;
        Intrinsics.checkNotNullParameter(content, "it");
        // Storing the mode first means the next sort dialog, opened by ActiveProductClickListener,
        // is given this choice as the current mode.
        activity.sortMode = content;
        ((TextView) activity.findViewById(R.id.range_sort_tv_sort))
                .setText(SortLabelKt.getSortModeLabel(activity, content));
        activity.pagingController.silentRefresh();
        return Unit.INSTANCE;
    }
}
