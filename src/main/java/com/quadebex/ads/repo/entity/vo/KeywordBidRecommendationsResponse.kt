/*
 * Ties one ad group id and keyword id to a suggested bid that is required.
 */
package com.quadebex.ads.repo.entity.vo

data class KeywordBidRecommendationsResponse (
    val adGroupId: Long,
    val keywordId: Long,
    val suggestedBid: SuggestedBid
)
