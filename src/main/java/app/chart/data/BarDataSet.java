package app.chart.data;

import e1.c_2;

/**
 * Bar data set over c_2 entries, adding stack, highlight and border styling.
 */
public interface BarDataSet extends BarLineScatterCandleBubbleDataSet<c_2> {
    int getStackCount();

    String[] getStackLabels();

    int getHighlightAlpha();

    int getBarBorderColor();

    float getBarBorderWidth();

    boolean isHighlightEnabled();

    int getBarShadowColor();
}
