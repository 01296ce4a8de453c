package com.quadebex.ads.ui.report;

import a5.i_2;

import com.alibaba.android.arouter.facade.Postcard;

import app.util.types.m_2;

import z4.l_2;

public final class ReportUrlNavigator extends i_2 implements l_2 {
    public final String url;

    public ReportUrlNavigator(String url) {
        super(1);
        this.url = url;
    }

    @Override
    public Object invoke(Object obj) {
        Postcard postcard = (Postcard) obj;
        s.a_2.g(postcard, "$this$navigateTo");
        // The key "url" must match the key the destination reads, or the value is lost.
        postcard.withString("url", url);
        return m_2.a;
    }
}
