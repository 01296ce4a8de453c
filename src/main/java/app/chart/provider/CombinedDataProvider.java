/*
 * Gives a combined chart its combined and bubble data, on top of the line, bar, candle and scatter
 * getters it inherits.
 */
package app.chart.provider;

import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CombinedData;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider,
        CandleDataProvider, ScatterDataProvider, BarLineScatterCandleBubbleProvider {

    CombinedData getCombinedData();
    BubbleData getBubbleData();
}
