package app.chart.data;

import e1.q_2;

/**
 * Pie data set over q_2 entries; adds nothing beyond DataSet.
 */
public interface PieDataSet extends DataSet<q_2> {
}
