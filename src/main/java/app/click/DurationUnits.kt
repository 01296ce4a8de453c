package app.click

/** The durationType key of a preset range, e.g. 14 and 'd' give "14d". */
object DurationUnits {
    @JvmStatic
    fun format(amount: Int, unit: Char): String = amount.toString() + unit
}
