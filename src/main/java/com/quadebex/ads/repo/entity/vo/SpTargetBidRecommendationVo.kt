/*
 * Holds a recommended bid as a start-to-end range plus one suggested value, all as BigDecimal.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SpTargetBidRecommendationVo(
    val rangeStart: BigDecimal,
    val rangeEnd: BigDecimal,
    val suggested: BigDecimal
)
