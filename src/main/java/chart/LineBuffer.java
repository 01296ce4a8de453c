/*
 * Turns bar chart entries into a flat float array of rectangles, four floats per bar in left, top,
 * right, bottom order. fillBuffer walks the data set, scales each bar by the phase fields and
 * writes it through addBar, which advances the shared cursor. fillBuffer resets the cursor to zero
 * at the end, so the next fill overwrites from the start.
 */
package chart;

import com.github.mikephil.charting.data.BarEntry;

import app.chart.data.BarDataSet;

public class LineBuffer {

public final float[] buffer;
public float barWidth;
public float phaseX;
public float phaseY;
public boolean horizontal;
public boolean inverted;
public int cursor;

public LineBuffer(int size, int dataSetSize, boolean inverted) {
    super();
    cursor = 0;
    phaseY = 1f;
    phaseX = 1f;
    buffer = new float[size];
    this.inverted = false;
    horizontal = false;
    barWidth = 1f;
    this.inverted = inverted;
}

public void fillBuffer(BarDataSet dataSet) {
    final float phaseY = this.phaseY;
    float barWidthHalf = this.barWidth / 2f;
    float bottom, top, left, right;

    final int fromIndex = 0;
    // phaseX trims how many entries are drawn: with 10 entries and phaseX 0.5 the loop stops
    // before index 5.
    final float toIndex = dataSet.getEntryCount() * phaseX;

    for (int j = fromIndex; j < toIndex; j++) {

        final BarEntry entry = dataSet.getEntryForIndex(j);

        if (entry == null) continue;

        final float x = entry.getX();

        top = entry.getY() >= 0 ? entry.getY() : 0;
        bottom = entry.getY() <= 0 ? entry.getY() : 0;

        left = x - barWidthHalf;
        right = x + barWidthHalf;

        if (inverted) {
            float tmp = top;
            top = bottom;
            bottom = tmp;
        }

        // Only the edge away from zero is scaled, so bars grow from zero: y = 8 at phaseY 0.5
        // gives top 4.
        if (top > 0)
            top *= phaseY;
        else
            bottom *= phaseY;

        addBar(left, top, right, bottom);
    }

    cursor = 0;
}

public void addBar(final float left, final float top, final float right, final float bottom) {

    // The buffer must hold four floats for every bar written, or this throws
    // ArrayIndexOutOfBoundsException.
    buffer[cursor++] = left;
    buffer[cursor++] = top;
    buffer[cursor++] = right;
    buffer[cursor++] = bottom;
}
}
