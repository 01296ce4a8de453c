/*
 * Writes the total item count of a loaded page into the count label of the target report fragment.
 * The wording depends on the view model's search mode, and the count is formatted by
 * TotalCountFormatKt.formatItemCount. The label is looked up through the fragment's view on every
 * call.
 */
package com.quadebex.ads.ui.report.target;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.PagedObject;
import com.quadebex.amzad.cn.R;

import reportui.TotalCountFormatKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TargetReportCountUpdater extends Lambda<Unit> implements Function1<PagedObject, Unit> {
    public final TargetReportFragment fragment;

    public TargetReportCountUpdater(TargetReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(PagedObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        TargetReportFragment targetReportFragment = this.fragment;
        int i = R.id.target_report_tv_count;
        View view = targetReportFragment.getView();
        // getView gives null when the fragment currently has no view, so the lookup result follows
        // from that.
        TextView textView = (TextView) (view == null ? null : view.findViewById(i));
        TargetReportFragment targetReportFragment2 = this.fragment;
        // In search mode the message is R.string.app_msg_result_search, otherwise it is
        // R.string.group_report_target_count. Both messages take the same formatted count.
        textView.setText(targetReportFragment2.getString(targetReportFragment2.getViewModel().getSearchMode() ? R.string.app_msg_result_search : R.string.group_report_target_count, TotalCountFormatKt.formatItemCount(it)));
        return Unit.INSTANCE;
    }
}
