package app.chart.provider;

import e1.r_2;

/**
 * Scatter charts need only the shared axis access plus their own data.
 */
public interface ScatterDataProvider extends BarLineScatterCandleBubbleProvider {

    r_2 getScatterData();
}
