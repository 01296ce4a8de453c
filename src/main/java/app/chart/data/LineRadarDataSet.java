/*
 * Shared contract for line-like data sets, adding cubic intensity, circle and stepped-line flags
 * and a dash path effect; LineDataSet and BubbleDataSet build on it.
 */
package app.chart.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface LineRadarDataSet<T extends Entry> extends BarLineScatterCandleBubbleDataSet<T> {
    float getCubicIntensity();

    boolean isDrawCircles();

    boolean isDrawSteppedLine();

    DashPathEffect getDashPathEffect();
}
