/*
 * Handles a choice of chart campaign type on the home screen. The chosen index selects an id and a
 * label from two parallel lists. The id is stored on the fragment and the label is shown. A new
 * chart-data request then starts, and its result list goes to the fragment's chart.
 */
package com.quadebex.ads.ui.main;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.util.ui.NetworkObservationKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class HomeChartTypeSelector extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final List<Integer> campaignTypeIds;
    public final List<String> campaignTypeNames;
    public final HomeFragment fragment;

    public HomeChartTypeSelector(HomeFragment fragment, List<Integer> campaignTypeIds, List<String> campaignTypeNames) {
        super(1);
        this.fragment = fragment;
        this.campaignTypeIds = campaignTypeIds;
        this.campaignTypeNames = campaignTypeNames;
    }

    @Override
    public Unit invoke(Integer obj) {
        // The argument indexes both lists, so campaignTypeIds and campaignTypeNames must match in
        // order and length; for example, position 1 stores campaignTypeIds[1] and shows
        // campaignTypeNames[1], and an index past either list throws IndexOutOfBoundsException.
        int position = ((Number) obj).intValue();
        fragment.campaignType = campaignTypeIds.get(position);
        // With no fragment view the cast gives null and setText throws NullPointerException, so
        // this must run while the view exists.
        View view = fragment.getView();
        ((TextView) (view == null ? null : view.findViewById(com.quadebex.amzad.cn.R.id.home_tv_chart_campaign_type))).setText((CharSequence) campaignTypeNames.get(position));
        // The fragment is both the request host and the lifecycle owner for the result, which
        // HomeFragmentListObserver receives while the loading message shows; failures go to the
        // default error handler.
        HomeFragment requester = fragment;
        HomeFragment lifecycleOwner = fragment;
        // 切换广告类型后重新请求图表数据
        NetworkObservationKt.observeWithLoading(NetworkObservationKt.requestAsLiveData(requester, new HomeChartDataRequest(requester, null)), lifecycleOwner, com.quadebex.amzad.cn.R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new HomeFragmentListObserver(lifecycleOwner));
        return Unit.INSTANCE;
    }
}
