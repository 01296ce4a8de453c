package com.quadebex.ads.ui.main;

import a5.i_2;

import java.util.List;

import app.util.types.m_2;

import r4.p_2;

import z4.l_2;

public final class HomeFragmentListObserver extends i_2 implements l_2 {
    public final HomeFragment fragment;

    public HomeFragmentListObserver(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Hands each delivered result to the fragment's chart; a value that is not a List throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        // 没有数据时按空列表处理
        HomeFragment.updateChart(fragment, list == null ? p_2.a : list);
        return m_2.a;
    }
}
