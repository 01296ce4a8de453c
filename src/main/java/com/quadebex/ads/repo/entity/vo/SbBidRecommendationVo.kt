/*
 * Holds a required code and reqIndex with optional details, recommendation id and recommended bid.
 */
package com.quadebex.ads.repo.entity.vo

data class SbBidRecommendationVo(
    val code: String,
    val details: String?,
    val recommendationId: String?,
    val recommendedBid: SbRecommendedBid?,
    val reqIndex: Int
)
