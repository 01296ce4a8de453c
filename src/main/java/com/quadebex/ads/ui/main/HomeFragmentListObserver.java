/*
 * Takes the chart data list from a request and passes it to HomeFragment.updateChart, using an
 * empty list when the result is null so that updateChart never gets null.
 */
package com.quadebex.ads.ui.main;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class HomeFragmentListObserver extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public HomeFragmentListObserver(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so a non-List value throws ClassCastException here.
        List list = (List) obj;
        // 没有数据时按空列表处理
        fragment.updateChart(list == null ? CollectionsKt.emptyList() : list);
        return Unit.INSTANCE;
    }
}
