/*
 * Carries an optional ad group id with an optional list of recommendations.
 */
package com.quadebex.ads.repo.entity.vo

data class BidRecommendationsResponse(
    val adGroupId: Long?,
    val recommendations: List<Recommendation>?
)
