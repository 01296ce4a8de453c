package app.chart.data;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Pie data set over q_2 entries; adds nothing beyond DataSet.
 */
public interface PieDataSet extends DataSet<PieEntry> {
}
