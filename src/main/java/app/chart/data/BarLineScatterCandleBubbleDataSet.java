/*
 * Extends DataSet with one extra accessor, the stroke color of the highlight circle.
 */
package app.chart.data;

import com.github.mikephil.charting.data.Entry;

public interface BarLineScatterCandleBubbleDataSet<T extends Entry> extends DataSet<T> {
    int getHighlightCircleStrokeColor();
}
