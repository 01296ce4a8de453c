/*
 * Carries the campaign, ad group, keyword text and match type for negative-keyword creation.
 */
package com.quadebex.ads.repo.entity.dto

data class SbNegativeKeywordCreationReq(
    val campaignId: Long,
    val adGroupId: Long,
    var keywordText: String,
    var matchType: String,
)
