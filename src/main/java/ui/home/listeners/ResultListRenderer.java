/*
 * Passes a fetched result list to HomeFragment.updateChart, then ends the home pull-to-refresh;
 * the home refresh observes its second request with it.
 */
package ui.home.listeners;

import kotlin.Unit;
import android.view.View;

import com.quadebex.ads.ui.main.HomeFragment;
import com.quadebex.amzad.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public final class ResultListRenderer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeFragment fragment;

    public ResultListRenderer(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List it = (List) o;
        // A null result is replaced with an empty list, so updateChart is never passed null.
        this.fragment.updateChart(it == null ? kotlin.collections.CollectionsKt.emptyList() : it);
        // The indicator is finished after the chart update, also when the result was null.
        View root = this.fragment.getView();
        ((SmartRefreshLayout) (root == null ? null : root.findViewById(R.id.home_srl))).finishRefresh();
        return Unit.INSTANCE;
    }
}
