// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, JitPack only, not served):
// a labelled list of entries with its colours and value settings, and the min/max of its values.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IBarLineScatterCandleBubbleDataSet<T> {
    /**
     * Nothing here looks entries up by x, so this choice is never read; the library uses it in its
     * searches by x value.
     */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST,
    }

    protected List<T> mEntries;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private ValueFormatter valueFormatter;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private boolean visible = true;
    private int highLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> entries, String label) {
        this.label = label;
        this.mEntries = entries == null ? new ArrayList<T>() : entries;
        colors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public void setEntries(List<T> entries) {
        mEntries = entries;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mEntries) {
            if (e == null) continue;
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }
    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public boolean addEntry(T e) {
        if (e == null) return false;
        boolean added = mEntries.add(e);
        // Rescans every entry, where the library only widens the range by the new one; the result
        // is the same.
        calcMinMax();
        return added;
    }

    @Override
    public void clear() {
        mEntries.clear();
        calcMinMax();
    }

    @Override public String getLabel() { return label; }
    @Override public void setLabel(String label) { this.label = label; }
    @Override public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    @Override public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    @Override public List<Integer> getColors() { return colors; }
    @Override public int getColor() { return colors.get(0); }
    @Override public int getColor(int index) { return colors.get(index % colors.size()); }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) this.colors.add(c);
    }

    /**
     * Stores null too, and the getter then gives null; the library ignores a null formatter and
     * otherwise supplies a default one.
     */
    @Override public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    @Override public ValueFormatter getValueFormatter() { return valueFormatter; }
    @Override public void setDrawValues(boolean enabled) { drawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    @Override public boolean isHighlightEnabled() { return highlightEnabled; }
    @Override public void setVisible(boolean visible) { this.visible = visible; }
    @Override public boolean isVisible() { return visible; }
    @Override public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}
