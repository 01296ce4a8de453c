/*
 * One-argument callback that shows a loaded page's total item count on the search-term ranking
 * screen. It rejects a null page, formats the count through TotalCountFormatKt and fills the
 * search_term_total_count string with it. It returns Unit, so it can be passed where a function
 * returning nothing is expected.
 */
package reportui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.quadebex.ads.repo.entity.PagedObject;
import com.quadebex.ads.ui.report.SearchTermRankActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TotalCountBinder extends Lambda<Unit> implements Function1<PagedObject, Unit> {
    public final SearchTermRankActivity activity;

    public TotalCountBinder(SearchTermRankActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(PagedObject pagedObjectArg) {
        PagedObject pagedObject = (PagedObject) pagedObjectArg;
        Intrinsics.checkNotNullParameter(pagedObject, "it");
        // Looks the view up on each call instead of caching it, so it always targets the
        // activity's current layout.
        TextView tvCount = (TextView) activity.findViewById(R.id.str_tv_count);
        tvCount.setText(activity.getString(R.string.search_term_total_count, TotalCountFormatKt.formatItemCount(pagedObject)));
        return Unit.INSTANCE;
    }
}
