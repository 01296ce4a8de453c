/*
 * Draws a combined chart from at most one bar set and one line set. Each add or set method
 * replaces the stored set, and nothing reaches the chart until refresh merges the stored sets into
 * a CombinedData. The two indicator images follow which sets refresh found, and clear hides both
 * and empties the chart. Most of the other methods are plain aliases of clear, addBarDataSet,
 * addLineDataSet and refresh.
 */
package app.chart

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * A chart of bars (left axis) with a line over them (right axis). The two indicator images beside
 * the chart mark the axes and show while the chart has data. The x axis is labelled by
 * valueFormatter.
 */
class CombinedChartHelper(
    val combinedChart: CombinedChart,
    touchEnabled: Boolean = false,
    backgroundBottomBorder: Float = 0f,
    legendEnabled: Boolean = false,
    val lineLeftAxis: ImageView,
    val lineRightAxis: ImageView,
    private val drawValues: Boolean = false,
    valueFormatter: ValueFormatter,
) {
    /**
     * The short form turns off touch, legend and drawn values, and passes barGroupSize on as the
     * chart's extra bottom offset.
     */
    constructor(
        combinedChart: CombinedChart,
        barGroupSize: Float,
        leftIndicator: ImageView,
        rightIndicator: ImageView,
        chartFormatter: ValueFormatter,
    ) : this(combinedChart, false, barGroupSize, false, leftIndicator, rightIndicator, false, chartFormatter)

    /**
     * Kept until refresh. Null means there are no bars, which keeps the left indicator hidden.
     */
    private var barData: BarData? = null
    /**
     * Kept until refresh. Null means there is no line, which keeps the right indicator hidden.
     */
    private var lineData: LineData? = null

    init {
        combinedChart.setTouchEnabled(touchEnabled)
        combinedChart.setExtraBottomOffset(backgroundBottomBorder)
        combinedChart.legend.isEnabled = legendEnabled
        combinedChart.description.isEnabled = false
        // Each x position is labelled by the formatter. For example, a ChartValueFormatter turns
        // 3.0 into label(3).
        combinedChart.xAxis.valueFormatter = valueFormatter
    }

    /** Drops the bars and the line. */
    fun clear() {
        barData = null
        lineData = null
        // The chart is emptied at once. A later refresh with no new sets gives it an empty
        // CombinedData.
        combinedChart.clear()
        // INVISIBLE rather than GONE, so the indicators keep their space beside the chart.
        lineLeftAxis.visibility = View.INVISIBLE
        lineRightAxis.visibility = View.INVISIBLE
    }

    fun reset() = clear()

    fun clearData() = clear()

    fun addBarDataSet(@StringRes label: Int, @ColorRes color: Int, entries: List<BarEntry>) {
        val context = combinedChart.context
        val dataSet = BarDataSet(entries, context.getString(label))
        dataSet.color = ContextCompat.getColor(context, color)
        dataSet.setDrawValues(drawValues)
        // Bars scale on the left axis, which the left indicator marks.
        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        // A new BarData replaces any earlier bars, so after two calls only the second set is
        // drawn.
        barData = BarData(dataSet)
    }

    fun setBars(@StringRes label: Int, @ColorRes color: Int, entries: List<BarEntry>) = addBarDataSet(label, color, entries)

    fun addLineDataSet(@StringRes label: Int, @ColorRes color: Int, entries: List<Entry>) {
        val context = combinedChart.context
        val dataSet = LineDataSet(entries, context.getString(label))
        dataSet.color = ContextCompat.getColor(context, color)
        dataSet.setDrawValues(drawValues)
        // The line scales on the right axis, which the right indicator marks.
        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
        // Replaces any earlier line, just as bars are replaced.
        lineData = LineData(dataSet)
    }

    fun setLines(@StringRes label: Int, @ColorRes color: Int, entries: List<Entry>) = addLineDataSet(label, color, entries)

    /** Hands the bars and the line to the chart. */
    fun refresh() {
        val data = CombinedData()
        // Only the stored sets are added. With neither set stored, the chart gets an empty
        // CombinedData.
        barData?.let { data.setData(it) }
        lineData?.let { data.setData(it) }
        combinedChart.data = data
        // The chart has to recompute its ranges from the new data before invalidate redraws it.
        combinedChart.notifyDataSetChanged()
        combinedChart.invalidate()
        // The indicators match this refresh's data. For example, bars alone make the left one
        // visible and the right one invisible.
        lineLeftAxis.visibility = if (barData != null) View.VISIBLE else View.INVISIBLE
        lineRightAxis.visibility = if (lineData != null) View.VISIBLE else View.INVISIBLE
    }

    fun notifyData() = refresh()

    fun addBars(@StringRes label: Int, @ColorRes color: Int, entries: List<BarEntry>) = addBarDataSet(label, color, entries)

    fun addLine(@StringRes label: Int, @ColorRes color: Int, entries: List<Entry>) = addLineDataSet(label, color, entries)

    fun draw() = refresh()

    fun addBarSeries(@StringRes labelId: Int, @ColorRes colorId: Int, entries: List<BarEntry>) = addBarDataSet(labelId, colorId, entries)

    fun addLineSeries(@StringRes labelId: Int, @ColorRes colorId: Int, entries: List<Entry>) = addLineDataSet(labelId, colorId, entries)
}
