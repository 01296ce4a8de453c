/*
 * Holds attributed units, orders and sales, with units and sales each also given as same-SKU and
 * other-SKU figures.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SpAttributeEventVo(
    val units: Long,
    val order: Long,
    val sales: BigDecimal,
    val unitsSameSku: Long,
    val unitsOtherSku: Long,
    val salesSameSku: BigDecimal,
    val salesOtherSku: BigDecimal
)
