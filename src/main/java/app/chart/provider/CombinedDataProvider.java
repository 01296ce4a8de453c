package app.chart.provider;

import e1.h_2;
import e1.k_2;

/**
 * Extends every typed provider, so one combined chart serves all renderers.
 */
public interface CombinedDataProvider extends LineDataProvider, BarDataProvider,
        CandleDataProvider, ScatterDataProvider, BarLineScatterCandleBubbleProvider {

    k_2 getCombinedData();
    /**
     * Bubble data is exposed here only, not through a separate provider.
     */
    h_2 getBubbleData();
}
