package app.chart.data;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Pie data set over PieEntry entries; adds nothing beyond DataSet.
 */
public interface PieDataSet extends DataSet<PieEntry> {
}
