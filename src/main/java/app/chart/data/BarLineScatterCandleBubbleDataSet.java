package app.chart.data;

import e1.ChartDataEntry;

/**
 * Shared base interface; adds only the highlight circle stroke color getter.
 */
public interface BarLineScatterCandleBubbleDataSet<T extends ChartDataEntry> extends DataSet<T> {
    int getHighlightCircleStrokeColor();
}
