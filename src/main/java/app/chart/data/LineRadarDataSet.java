package app.chart.data;

import android.graphics.DashPathEffect;

import e1.ChartDataEntry;

/**
 * Shared by bubble and line sets, and by candle sets through LineDataSet.
 */
public interface LineRadarDataSet<T extends ChartDataEntry> extends BarLineScatterCandleBubbleDataSet<T> {
    float getCubicIntensity();

    boolean isDrawCircles();

    boolean isDrawSteppedLine();

    DashPathEffect getDashPathEffect();
}
