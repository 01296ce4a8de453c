package app.chart.provider;

import e1.n_2;

/**
 * Line charts need only the shared axis access plus their own data.
 */
public interface LineDataProvider extends BarLineScatterCandleBubbleProvider {

    n_2 getLineData();
}
