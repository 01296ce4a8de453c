/*
 * Supplies scatter data on top of the shared chart provider contract.
 */
package app.chart.provider;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends BarLineScatterCandleBubbleProvider {

    ScatterData getScatterData();
}
