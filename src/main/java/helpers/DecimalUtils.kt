package helpers

import java.math.BigDecimal

object DecimalUtils {
    /** The value for an editor: zero when there is none. */
    @JvmStatic
    fun normalize(value: BigDecimal?): BigDecimal = value ?: BigDecimal.ZERO
}
