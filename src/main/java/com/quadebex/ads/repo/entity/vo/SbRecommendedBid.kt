/*
 * Holds a bid range as start and end amounts plus a recommended amount.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SbRecommendedBid(
    val rangeEnd: BigDecimal,
    val rangeStart: BigDecimal,
    val recommended: BigDecimal,
)
