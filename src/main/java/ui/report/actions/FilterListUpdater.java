/*
 * Applies a newly loaded own-filter list to the analyze home screen. It leaves edit mode and shows
 * the delete label only when the list has items. It then gives the adapter a copy of the list and
 * ends the pull-to-refresh animation, so the order is state first, then data, then the spinner.
 */
package ui.report.actions;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity;
import com.quadebex.amzad.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterListUpdater extends Lambda<Unit> implements Function1<List, Unit> {
    public final AnalyzeHomeActivity activity;

    @Override
    public Unit invoke(List list) {
        List list2 = list;
        AnalyzeHomeActivity analyzeHomeActivity = this.activity;
        if (list2 == null) {
            // A null result is treated as an empty list, which hides the delete label below.
            list2 = EmptyList.INSTANCE;
        }
        // Edit mode is reset on every update, even when the new list matches the old one.
        analyzeHomeActivity.editMode = false;
        TextView textView = (TextView) analyzeHomeActivity.findViewById(R.id.analyze_home_tv_delete);
        Intrinsics.checkNotNullExpressionValue(textView, "analyze_home_tv_delete");
        // 0 is VISIBLE and 8 is GONE, so an empty list removes the delete label from the layout
        // entirely.
        textView.setVisibility(!list2.isEmpty() ? 0 : 8);
        BaseQuickAdapter baseQuickAdapter = analyzeHomeActivity.ownFilterAdapter;
        if (baseQuickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ownFilterAdapter");
            throw null;
        }
        // The adapter gets a new mutable list, so its later changes do not touch the list passed
        // in.
        baseQuickAdapter.setNewInstance(CollectionsKt.toMutableList(list2));
        RecyclerView.Adapter adapter = this.activity.ownFilterAdapter;
        // The refresh indicator is stopped only after the adapter has been updated. An unassigned
        // adapter throws before finishRefresh is reached.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            ((SmartRefreshLayout) this.activity.findViewById(R.id.analyze_home_srl)).finishRefresh();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ownFilterAdapter");
        throw null;
    }

    public FilterListUpdater(AnalyzeHomeActivity analyzeHomeActivity) {
        super(1);
        this.activity = analyzeHomeActivity;
    }
}
