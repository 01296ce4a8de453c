/*
 * Pairs an ad group id with its suggested bid; either may be null.
 */
package com.quadebex.ads.repo.entity.vo

data class AdGroupBidRecommendationsResponse(
    val adGroupId: Long?,
    val suggestedBid: SuggestedBid?
)
