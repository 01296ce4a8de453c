package app.chart.data;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Bar data set over BarEntry entries, adding stack, highlight and border styling.
 */
public interface BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> {
    int getStackCount();

    String[] getStackLabels();

    int getHighlightAlpha();

    int getBarBorderColor();

    float getBarBorderWidth();

    boolean isHighlightEnabled();

    int getBarShadowColor();
}
