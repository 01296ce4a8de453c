/*
 * Updates the auto-group report's count label from a paged result. The text uses the search-result
 * string in search mode and the total-count string otherwise, each filled with the item count
 * formatted from the page.
 */
package com.quadebex.ads.ui.report.group;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.quadebex.ads.repo.entity.PagedObject;

import reportui.TotalCountFormatKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AutoGroupCountUpdater extends Lambda<Unit> implements Function1<PagedObject<?>, Unit> {
    public final AutoGroupReportActivity activity;

    public AutoGroupCountUpdater(AutoGroupReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(PagedObject<?> obj) {
        // searchMode is read when the page arrives, so a page that comes after a mode switch gets
        // the new mode's string.
        PagedObject it = (PagedObject) obj;
        // A null page throws here, before the label changes.
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextView) activity.findViewById(com.quadebex.amzad.cn.R.id.auto_group_tv_count)).setText((CharSequence) (activity.getString(activity.searchMode ? com.quadebex.amzad.cn.R.string.app_msg_result_search : com.quadebex.amzad.cn.R.string.search_term_total_count, TotalCountFormatKt.formatItemCount(it))));
        return Unit.INSTANCE;
    }
}
