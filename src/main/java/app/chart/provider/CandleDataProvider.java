package app.chart.provider;

import e1.i_2;

/**
 * Candle charts need only the shared axis access plus their own data.
 */
public interface CandleDataProvider extends BarLineScatterCandleBubbleProvider {

    i_2 getCandleData();
}
