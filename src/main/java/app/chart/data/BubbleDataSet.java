package app.chart.data;

import e1.ChartDataEntry;

/**
 * Bubble data set on LineRadarDataSet, adding maximum size and border color.
 */
public interface BubbleDataSet extends LineRadarDataSet<ChartDataEntry> {
    int getMaxSize();

    int getBubbleBorderColor();
}
