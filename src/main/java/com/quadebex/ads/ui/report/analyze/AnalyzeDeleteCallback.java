package com.quadebex.ads.ui.report.analyze;

import a5.i_2;

import android.view.View;
import android.widget.TextView;

import app.util.types.m_2;

import z4.l_2;

public final class AnalyzeDeleteCallback extends i_2 implements l_2 {
    public final AnalyzeHomeActivity.SavedFilterAdapter adapter;
    public final AnalyzeHomeActivity activity;
    public final int position;

    public AnalyzeDeleteCallback(AnalyzeHomeActivity.SavedFilterAdapter adapter, int position, AnalyzeHomeActivity activity) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Remove from the data before notifyItemRemoved so the adapter count already reflects the
        // deletion. position must still be in range, or remove throws.
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // 列表删空后退出编辑模式并隐藏删除按钮
        if (adapter.items.isEmpty()) {
            activity.editMode = false;
            View v = (TextView) activity.findViewById(com.quadebex.amzad.cn.R.id.analyze_home_tv_delete);
            s.a_2.f(v, "analyze_home_tv_delete");
            v.setVisibility(View.GONE);
        }
        return m_2.a;
    }
}
