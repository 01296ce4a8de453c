/*
 * Pairs a code and targeting expressions with a suggested bid, and any of the three may be null.
 */
package com.quadebex.ads.repo.entity.vo

data class BidRecommendationList(
    val code: String?,
    val expression: List<TargetingExpression>?,
    val suggestedBid: SuggestedBid?
)
