/*
 * Pairs an optional code, keyword and match type with a required suggested bid.
 */
package com.quadebex.ads.repo.entity.vo

data class Recommendation(
    val code: String?,
    val keyword: String?,
    val matchType: String?,
    val suggestedBid: SuggestedBid
)
