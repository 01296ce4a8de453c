package numbers

object DecimalUtils {
    /** The count, or 0 when there is none. */
    @JvmStatic
    fun intValueOf(value: Int?): Int = value ?: 0
}
