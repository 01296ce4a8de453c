/*
 * Pairs a mutable BigDecimal bid with a read-only list of target expression requests.
 */
package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

data class SpCreateTargetReq(
    var bid: BigDecimal,
    val expressions: List<SpTargetExpressionReq>,
)
