/*
 * Supplies candle data on top of the shared chart provider contract.
 */
package app.chart.provider;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends BarLineScatterCandleBubbleProvider {

    CandleData getCandleData();
}
