/*
 * Writes the keyword report's total-count line each time a page of results arrives. While the view
 * model's getSearching() is true, the search-result message is used; otherwise the keyword-count
 * message is used. In both cases the argument is the count text that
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

public final class KeywordReportCountBinder extends Lambda<Unit> implements Function1<PagedObject<?>, Unit> {
    public final KeywordReportFragment this$0;

    public KeywordReportCountBinder(KeywordReportFragment keywordReportFragment) {
        super(1);
        this.this$0 = keywordReportFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PagedObject<?> pagedObject) {
        invoke2(pagedObject);
        return Unit.INSTANCE;
    }

    public final void invoke2(PagedObject<?> pagedObject) {
        Intrinsics.checkNotNullParameter(pagedObject, "it");
        KeywordReportFragment keywordReportFragment = this.this$0;
        // Fragment.getView() is null before the fragment's view is created and after it is
        // destroyed.
        View view = keywordReportFragment.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.keyword_report_tv_count))).setText(keywordReportFragment.getString(keywordReportFragment.getViewModel().getSearching() ? R.string.app_msg_result_search : R.string.group_report_keyword_count, TotalCountFormatKt.formatItemCount(pagedObject)));
    }
}
