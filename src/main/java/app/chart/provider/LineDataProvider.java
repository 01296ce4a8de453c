/*
 * Supplies line data on top of the shared chart provider contract.
 */
package app.chart.provider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleProvider {

    LineData getLineData();
}
