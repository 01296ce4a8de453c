package chart

/**
 * The data a chart entry carries for its tooltip: the title line, then one "label value" line per
 * row, e.g. "2024/05/01", "曝光量 1,024".
 */
object ChartDataFactory {
    @JvmStatic
    fun create(title: String, vararg rows: Pair<String, String>): Any =
        (listOf(title) + rows.map { (label, value) -> "$label $value" }).joinToString(System.lineSeparator())
}
