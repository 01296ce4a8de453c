/*
 * Unlike CombinedChartHelper, series accumulate here: each addDataSet appends one line to
 * dataSets, and refresh hands a copy of the whole list to the chart. Nothing in this class removes
 * entries, so a series added twice is drawn twice.
 */
package app.chart

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * A line chart of several series: addDataSet collects one line per series (label and colour from
 * resources), refresh hands them to the chart. The x axis is labelled by valueFormatter.
 */
class LineChartHelper(
    val lineChart: LineChart,
    touchEnabled: Boolean = false,
    extraBottomOffset: Float = 0f,
    legendEnabled: Boolean = false,
    valueFormatter: ValueFormatter,
) {
    /**
     * The short form turns off touch and the legend and uses no extra bottom offset.
     */
    constructor(lineChart: LineChart, chartFormatter: ValueFormatter) : this(lineChart, false, 0f, false, chartFormatter)

    /**
     * Public and mutable, so callers may clear or edit it between refreshes. Refresh reads it as
     * it stands at that moment.
     */
    @JvmField
    val dataSets: MutableList<ILineDataSet> = mutableListOf()

    init {
        lineChart.setTouchEnabled(touchEnabled)
        lineChart.setExtraBottomOffset(extraBottomOffset)
        lineChart.legend.isEnabled = legendEnabled
        lineChart.description.isEnabled = false
        lineChart.xAxis.valueFormatter = valueFormatter
    }

    fun addDataSet(@StringRes label: Int, @ColorRes color: Int, entries: List<Entry>) {
        val context = lineChart.context
        val dataSet = LineDataSet(entries, context.getString(label))
        dataSet.color = ContextCompat.getColor(context, color)
        // Values are never drawn on these lines, whatever the caller wants. CombinedChartHelper
        // takes a flag for this.
        dataSet.setDrawValues(false)
        dataSets.add(dataSet)
    }

    fun refresh() {
        // toList copies the series, so later addDataSet calls reach the chart only on the next
        // refresh.
        lineChart.data = LineData(dataSets.toList())
        lineChart.notifyDataSetChanged()
        lineChart.invalidate()
    }

    fun addLine(@StringRes labelId: Int, @ColorRes colorId: Int, entries: List<Entry>) = addDataSet(labelId, colorId, entries)
}
