/*
 * Immutable detail metrics of Long counts and BigDecimal amounts and ratios; as a data class,
 * instances compare by value across all thirteen properties.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SpDetailIndexVo (
    val impressions: Long,
    val clicks: Long,
    val order: Long,
    val sales: BigDecimal,
    val cost: BigDecimal,
    val ctr: BigDecimal,
    val cpc: BigDecimal,
    val acos: BigDecimal,
    val roas: BigDecimal,
    val clickPerOrder: BigDecimal,
    val costPerOrder: BigDecimal,
    val costPerUnit: BigDecimal,
    val conversionRate: BigDecimal,
)
