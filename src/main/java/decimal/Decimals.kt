package decimal

import java.math.BigDecimal

/** The value, or zero when there is none. */
fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

/** Zero at any scale (0.00 counts). */
fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0
