/*
 * Holds an optional ad group id and a keyword list that may not be null.
 */
package com.quadebex.ads.repo.entity.vo

data class KeywordBidRecommendationsData(
    val adGroupId: Long?,
    val keywords: List<KeywordForBidRecommendation>
)
