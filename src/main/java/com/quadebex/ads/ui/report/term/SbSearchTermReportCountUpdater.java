/*
 * Writes the total item count of a loaded page into the label of the sponsored-brands search term
 * report fragment. Unlike the other fragment updaters, the wording here depends on the view
 * model's loaded flag rather than on a search mode. The label is looked up through the fragment's
 * view on every call.
 */
package com.quadebex.ads.ui.report.term;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.PagedObject;
import com.quadebex.amzad.cn.R;

import reportui.TotalCountFormatKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbSearchTermReportCountUpdater extends Lambda<Unit> implements Function1<PagedObject, Unit> {
    public final SbSearchTermReportFragment fragment;

    public SbSearchTermReportCountUpdater(SbSearchTermReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(PagedObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SbSearchTermReportFragment sbSearchTermReportFragment = this.fragment;
        int i = R.id.search_term_report_tv_count;
        View view = sbSearchTermReportFragment.getView();
        // getView gives null when the fragment currently has no view, so the lookup result follows
        // from that.
        TextView textView = (TextView) (view == null ? null : view.findViewById(i));
        SbSearchTermReportFragment sbSearchTermReportFragment2 = this.fragment;
        // When getLoaded is true, the message is R.string.app_msg_result_search, otherwise it is
        // R.string.search_term_total_count. Both take the same formatted count.
        textView.setText(sbSearchTermReportFragment2.getString(sbSearchTermReportFragment2.getViewModel().getLoaded() ? R.string.app_msg_result_search : R.string.search_term_total_count, TotalCountFormatKt.formatItemCount(it)));
        return Unit.INSTANCE;
    }
}
