/*
 * Sets the target search ASIN activity's count label to the related ASIN count message, filled
 * with the page's total formatted by TotalCountFormatKt.formatItemCount. There is no search-mode
 * branch, and the label is found directly on the activity.
 */
package com.quadebex.ads.ui.report.term;

import android.widget.TextView;

import com.quadebex.ads.repo.entity.PagedObject;
import com.quadebex.amzad.cn.R;

import reportui.TotalCountFormatKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TargetSearchAsinCountUpdater extends Lambda<Unit> implements Function1<PagedObject, Unit> {
    public final TargetSearchAsinActivity activity;

    public TargetSearchAsinCountUpdater(TargetSearchAsinActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(PagedObject it) {
        // Kotlin's parameter check throws at once if a null page is passed in.
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextView) this.activity.findViewById(R.id.target_search_asin_tv_count)).setText(this.activity.getString(R.string.search_asin_related_count, TotalCountFormatKt.formatItemCount(it)));
        return Unit.INSTANCE;
    }
}
