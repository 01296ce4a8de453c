package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter

/** An axis label from the position: label(value as Int), e.g. the date of the n-th day. */
class ChartValueFormatter(private val label: (Int) -> String) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = label(value.toInt())
}
