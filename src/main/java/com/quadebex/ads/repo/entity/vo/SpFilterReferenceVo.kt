/*
 * Bundles summary figures (max, min, average, median) with average clicks and cost per order.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SpFilterReferenceVo(
    val max: BigDecimal,
    val min: BigDecimal,
    val avg: BigDecimal,
    val median: BigDecimal,
    val avgClicksPerOrder: BigDecimal,
    val avgCostPerOrder: BigDecimal
)
