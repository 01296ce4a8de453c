package com.quadebex.ads.ui.report.group;

import a5.i_2;

import android.widget.TextView;

import com.quadebex.ads.repo.entity.PagedObject;

import reportui.TotalCountFormatKt;

import app.util.types.m_2;

import z4.l_2;

public final class AutoGroupCountUpdater extends i_2 implements l_2 {
    public final AutoGroupReportActivity activity;

    public AutoGroupCountUpdater(AutoGroupReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        PagedObject it = (PagedObject) obj;
        s.a_2.g(it, "it");
        ((TextView) activity.findViewById(com.quadebex.amzad.cn.R.id.auto_group_tv_count)).setText((CharSequence) (activity.getString(activity.searchMode ? com.quadebex.amzad.cn.R.string.app_msg_result_search : com.quadebex.amzad.cn.R.string.search_term_total_count, TotalCountFormatKt.formatItemCount(it))));
        return m_2.a;
    }
}
