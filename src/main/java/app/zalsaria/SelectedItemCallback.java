/*
 * Receives a chosen position, stores items at that position as the fragment's placementIndex and
 * reloads the chart data.
 */
package app.zalsaria;

import com.quadebex.ads.ui.report.group.CampaignDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedItemCallback extends Lambda implements Function1 {
    public final CampaignDetailFragment fragment;
    public final Integer[] items;

    public SelectedItemCallback(CampaignDetailFragment fragment, Integer[] items) {
        super(1);
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public Object invoke(Object o) {
        int index = ((Number) o).intValue();
        // The position must lie inside items, or the array access throws. For example, with items
        // 0, 3 and 5, position 1 stores 3.
        fragment.placementIndex = items[index];
        fragment.loadChartData();
        return Unit.INSTANCE;
    }
}
