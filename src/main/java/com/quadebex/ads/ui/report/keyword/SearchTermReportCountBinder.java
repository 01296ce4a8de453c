/*
 * Writes the search-term report's total-count line each time a page of results arrives. While the
 * view model's getSearching() is true, the search-result message is used; otherwise the
 * search-term total message is used. In both cases the argument is the count text that
 * TotalCountFormatKt.formatItemCount derives from the page.
 */
package com.quadebex.ads.ui.report.keyword;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.PagedObject;

import reportui.TotalCountFormatKt;

import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTermReportCountBinder extends Lambda<Unit> implements Function1<PagedObject<?>, Unit> {
    public final SearchTermReportFragment this$0;

    public SearchTermReportCountBinder(SearchTermReportFragment searchTermReportFragment) {
        super(1);
        this.this$0 = searchTermReportFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PagedObject<?> pagedObject) {
        invoke2(pagedObject);
        return Unit.INSTANCE;
    }

    public final void invoke2(PagedObject<?> pagedObject) {
        Intrinsics.checkNotNullParameter(pagedObject, "it");
        SearchTermReportFragment searchTermReportFragment = this.this$0;
        // Fragment.getView() is null before the fragment's view is created and after it is
        // destroyed.
        View view = searchTermReportFragment.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.search_term_report_tv_count))).setText(searchTermReportFragment.getString(searchTermReportFragment.getViewModel().getSearching() ? R.string.app_msg_result_search : R.string.search_term_total_count, TotalCountFormatKt.formatItemCount(pagedObject)));
    }
}
