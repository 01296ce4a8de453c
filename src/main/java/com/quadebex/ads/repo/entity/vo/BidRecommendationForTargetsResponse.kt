/*
 * Pairs an optional ad group id with an optional list of bid recommendations.
 */
package com.quadebex.ads.repo.entity.vo

data class BidRecommendationForTargetsResponse(
    val adGroupId: Long?,
    val recommendations: List<BidRecommendationList>?
)
