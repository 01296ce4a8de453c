/*
 * Deletes one saved filter from the analyze screen's list. It removes the item at the captured
 * position from the adapter data and notifies the removal. When the list becomes empty, it leaves
 * edit mode on the activity and hides the delete button.
 */
package com.quadebex.ads.ui.report.analyze;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AnalyzeDeleteCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AnalyzeHomeActivity.SavedFilterAdapter adapter;
    public final AnalyzeHomeActivity activity;
    public final int position;

    /**
     * position is fixed here, so it must still point to the intended item when invoke runs; a
     * value out of range throws from remove.
     */
    public AnalyzeDeleteCallback(AnalyzeHomeActivity.SavedFilterAdapter adapter, int position, AnalyzeHomeActivity activity) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object obj) {
        // The data shrinks before notifyItemRemoved, so the adapter's count already matches when
        // the list view reacts.
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        // 列表删空后退出编辑模式并隐藏删除按钮
        if (adapter.getData().isEmpty()) {
            // For example, with one filter left at position 0 the removal empties the list, so
            // edit mode ends and the delete view becomes GONE; with more items left, both stay
            // unchanged.
            activity.editMode = false;
            View v = (TextView) activity.findViewById(com.quadebex.amzad.cn.R.id.analyze_home_tv_delete);
            Intrinsics.checkNotNullExpressionValue(v, "analyze_home_tv_delete");
            v.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
