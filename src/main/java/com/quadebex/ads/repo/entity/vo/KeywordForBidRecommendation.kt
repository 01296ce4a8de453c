/*
 * Holds a keyword's text and its match type, and both are nullable.
 */
package com.quadebex.ads.repo.entity.vo

data class KeywordForBidRecommendation(
    val keyword: String?,
    val matchType: String?
)
