package app.chart.data;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import d1.ChartEnums;

import e1.ChartDataEntry;
import e1.DataSetRounding;

import f1.HighlightStyle;

import l1.AxisValueFormatter;

import n1.PointOffset;

import java.util.List;

/**
 * Root of every data set interface here; T is the entry type held.
 */
public interface DataSet<T extends ChartDataEntry> {
    List<T> getEntriesForXValue(float xValue);

    T getEntryForXValue(float xValue, float closestToY, DataSetRounding.Rounding rounding);

    T getEntryForXY(float xValue, float yValue);

    /**
     * Index-based counterpart to the x-value lookups above.
     */
    int getEntryIndex(T e);

    T getEntryForIndex(int index);

    int getEntryCount();

    List<AxisValueFormatter> getValueFormatters();

    int getValueTextColor(int posInCanvas);

    Typeface getTypeface();

    float getValueTextSize();

    AxisValueFormatter getValueFormatter();

    float getFormSize();

    boolean isEnabled();

    PointOffset getValueOffset();

    /**
     * One of only two methods here besides setHighlightConfig that returns nothing and takes
     * input, so the rest are read-only accessors.
     */
    void calcMinMax(float v, float v1);

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();

    boolean isVisible();

    /**
     * The parameter is named defaultValueColor but is passed as the position to read a color at.
     */
    int getColorAt(int defaultValueColor);

    String getLabel();

    ChartEnums.AxisDependency getAxisDependency();

    float getYMax();

    float getXMax();

    boolean isDrawValues();

    boolean isDrawIconsEnabled();

    HighlightStyle getHighlightConfig();

    void setHighlightConfig(HighlightStyle mHighlightConfig);

    int getColor();

    List<Integer> getColors();

    float getYMin();

    int getFillColor();

    AxisValueFormatter getLabelFormatter(int index);

    float getLineWidth();

    boolean isHighlightDrawn();
}
