package util

import java.math.BigDecimal

object DecimalUtils {
    /** A budget must be above zero. */
    @JvmStatic
    fun isOutOfRange(value: BigDecimal): Boolean = value.signum() <= 0

    /** A missing amount counts as zero. */
    @JvmStatic
    fun normalize(value: BigDecimal?): BigDecimal = value ?: BigDecimal.ZERO

    /** A missing count counts as zero. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    /** A missing amount counts as zero. */
    @JvmStatic
    fun orZero(value: BigDecimal?): BigDecimal = value ?: BigDecimal.ZERO

    @JvmStatic
    fun orZeroDecimal(value: BigDecimal?): BigDecimal = value ?: BigDecimal.ZERO

    /** This many dp in pixels, on the system's display metrics. */
    @JvmStatic
    fun dpToPx(dp: Int): Float = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), android.content.res.Resources.getSystem().displayMetrics
    )

    @JvmStatic
    fun dToF(dp: Int): Float = dpToPx(dp)

    @JvmStatic
    fun normalizeAmount(value: BigDecimal?): BigDecimal = normalize(value)

    @JvmStatic
    fun normalizePrice(value: BigDecimal?): BigDecimal = normalize(value)

    /** Zero at any scale (0 and 0.00 both count). */
    @JvmStatic
    fun isZero(value: BigDecimal): Boolean = value.compareTo(BigDecimal.ZERO) == 0
}
