/*
 * Pairs a target's id, campaign and ad group with the new BigDecimal bid.
 */
package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

data class SbTargetUpdateBidReq(
    var targetId: Long,
    var campaignId: Long,
    var adGroupId: Long,
    var bid: BigDecimal
)
