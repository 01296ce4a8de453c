/*
 * Base read-only contract for a chart data set over entries of type T. It covers entry lookup by x
 * value, x/y pair or index, value-text and form styling, colors, axis dependency and min/max
 * bounds. Every other data set interface here extends it, either directly or through
 * BarLineScatterCandleBubbleDataSet.
 */
package app.chart.data;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.model.GradientColor;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public interface DataSet<T extends Entry> {
    List<T> getEntriesForXValue(float xValue);

    /**
     * Rounding is written with its full name because this interface has the same simple name as
     * the library's DataSet.
     */
    T getEntryForXValue(float xValue, float closestToY, com.github.mikephil.charting.data.DataSet.Rounding rounding);

    T getEntryForXY(float xValue, float yValue);

    int getEntryIndex(T e);

    T getEntryForIndex(int index);

    int getEntryCount();

    List<GradientColor> getValueFormatters();

    int getValueTextColor(int posInCanvas);

    Typeface getTypeface();

    float getValueTextSize();

    GradientColor getValueFormatter();

    float getFormSize();

    boolean isEnabled();

    MPPointF getValueOffset();

    /**
     * Besides setHighlightConfig, this is the only member that takes input rather than just
     * returning a value.
     */
    void calcMinMax(float v, float v1);

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();

    boolean isVisible();

    int getColorAt(int defaultValueColor);

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    float getYMax();

    float getXMax();

    boolean isDrawValues();

    boolean isDrawIconsEnabled();

    ValueFormatter getHighlightConfig();

    void setHighlightConfig(ValueFormatter mHighlightConfig);

    int getColor();

    List<Integer> getColors();

    float getYMin();

    int getFillColor();

    GradientColor getLabelFormatter(int index);

    float getLineWidth();

    boolean isHighlightDrawn();
}
