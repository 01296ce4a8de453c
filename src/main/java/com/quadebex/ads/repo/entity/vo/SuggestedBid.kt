/*
 * Value-equal bid suggestion whose constructor order is rangeEnd, then rangeStart, then suggested.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SuggestedBid(
        val rangeEnd: BigDecimal,
        val rangeStart: BigDecimal,
        val suggested: BigDecimal
)
