package numbers

import java.math.BigDecimal

/** The value, or zero when there is none. */
val BigDecimal?.orZero: BigDecimal get() = this ?: BigDecimal.ZERO
