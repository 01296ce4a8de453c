/*
 * Holds impression, click and order counts as Long, and sales, cost, cpc and acos as BigDecimal.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class AdsSummaryVo(
    val impressions: Long,
    val clicks: Long,
    val order: Long,
    val sales: BigDecimal,
    val cost: BigDecimal,
    val cpc: BigDecimal,
    val acos: BigDecimal
)
