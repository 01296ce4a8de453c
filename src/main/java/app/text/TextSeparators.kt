package app.text

object TextSeparators {
    /** Between the lines of a chart tooltip. */
    @JvmField
    val SEPARATOR: String = System.lineSeparator()
}
