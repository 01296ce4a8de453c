/*
 * Line data set contract on top of LineRadarDataSet, adding fill settings (flag, alpha, drawable,
 * second fill color) and the circle radius.
 */
package app.chart.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface LineDataSet<T extends Entry> extends LineRadarDataSet<T> {
    boolean isDrawFilled();

    int getFillAlpha();

    Drawable getFillDrawable();

    int getFillColor2();

    float getCircleRadius();
}
