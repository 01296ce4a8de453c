package app.chart.provider;

import com.github.mikephil.charting.data.ChartData;

/**
 * Base contract every chart renderer relies on for bounds and limits.
 */
public interface ChartDataProvider {

    /** Returns the minimum y-value of the chart. */
    float getYChartMin();

    /** Returns the maximum y-value of the chart. */
    float getYChartMax();

    /**
     * Maximum number of entries a chart shows before value labels are dropped.
     */
    int getMaxVisibleCount();

    /**
     * Largest distance at which a touch still selects an entry.
     */
    float getMaxHighlightDistance();

    ChartData getData();
}
