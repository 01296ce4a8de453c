package app.chart.data;

import android.graphics.drawable.Drawable;

import e1.ChartDataEntry;

/**
 * Line data set adding fill alpha, drawable, second fill color and circle radius.
 */
public interface LineDataSet<T extends ChartDataEntry> extends LineRadarDataSet<T> {
    boolean isDrawFilled();

    int getFillAlpha();

    Drawable getFillDrawable();

    int getFillColor2();

    float getCircleRadius();
}
