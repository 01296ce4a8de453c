package app.text

import java.math.BigDecimal

object DecimalUtils {
    /** A budget must be above zero. */
    @JvmStatic
    fun isOutOfRange(value: BigDecimal): Boolean = value.signum() <= 0
}
