/*
 * Adds accessors for the bubble's maximum size and border color to the line-radar data set
 * contract.
 */
package app.chart.data;

import com.github.mikephil.charting.data.Entry;

public interface BubbleDataSet extends LineRadarDataSet<Entry> {
    int getMaxSize();

    int getBubbleBorderColor();
}
