/*
 * Immutable per-ASIN performance row with impressions, clicks, orders and cost, plus an optional
 * SKU.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SpGroupGoodsVo(
    val asin: String,
    val sku: String?,
    val impressions: Long,
    val clicks: Long,
    val order: Long,
    val cost: BigDecimal
)
