/*
 * Identifies a keyword by its id, campaign and ad group, together with the state string to apply.
 */
package com.quadebex.ads.repo.entity.dto

data class SbNegativeKeywordUpdateReq(
    val keywordId: Long,
    val campaignId: Long,
    val adGroupId: Long,
    val state: String
)
