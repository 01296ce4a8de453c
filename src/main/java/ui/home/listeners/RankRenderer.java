/*
 * Rebuilds the home screen's rank section from an aggregated search term rank result: it sets the
 * period label, clears the rank container, adds four cards built by HomeFragment.createRankCard,
 * then ends the pull-to-refresh. Each card pairs a sort key, a title, one ranked list and a
 * formatter that turns an entry into its value text.
 */
package ui.home.listeners;

import kotlin.Unit;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.vo.AggregatedSearchTermRankVo;
import com.quadebex.ads.ui.main.HomeFragment;
import com.quadebex.amzad.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RankRenderer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeFragment fragment;

    public RankRenderer(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        AggregatedSearchTermRankVo rankVo = (AggregatedSearchTermRankVo) o;
        final HomeFragment host = this.fragment;
        // A null result throws IllegalArgumentException before any view changes, so nothing below
        // runs, including finishRefresh.
        if (rankVo == null) throw new IllegalArgumentException("Required value was null.".toString());
        View root = host.getView();
        ((TextView) (root == null ? null : root.findViewById(R.id.home_tv_rank_period))).setText(host.getString(R.string.home_label_description_period, new Object[]{host.selectedDuration.getValue()}));
        root = host.getView();
        ((LinearLayout) (root == null ? null : root.findViewById(R.id.home_ll_rank))).removeAllViews();
        // Card order is conversion, cost, impression, click; only the cost title takes an
        // argument, the currency symbol from requireProfile.
        View[] rankViews = new View[]{host.createRankCard("conversionDesc", host.getString(R.string.home_label_dimension_conversion), rankVo.getOrderDesc(), ImpressionFormatter.INSTANCE), host.createRankCard("costDesc", host.getString(R.string.home_label_dimension_cost, new Object[]{host.requireProfile().getCurrencySymbol()}), rankVo.getCostDesc(), SpendFormatter.INSTANCE), host.createRankCard("impressionDesc", host.getString(R.string.home_label_dimension_impression), rankVo.getImpressionDesc(), ClickFormatter.INSTANCE), host.createRankCard("clickDesc", host.getString(R.string.home_label_dimension_click), rankVo.getClickDesc(), ConversionFormatter.INSTANCE)};

        for (View rankView : rankViews) {
            root = host.getView();
            ((LinearLayout) (root == null ? null : root.findViewById(R.id.home_ll_rank))).addView(rankView);
        }

        root = this.fragment.getView();
        ((SmartRefreshLayout) (root == null ? null : root.findViewById(R.id.home_srl))).finishRefresh();
        return Unit.INSTANCE;
    }
}
