/*
 * Carries one keyword row for ranking, together with its campaign and ad group ids, names, counts
 * and money totals.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

/**
 * keywordText, campaignName and groupName may be null; ctr and cpc are stored as given, not
 * computed from the other fields.
 */
data class SpKeywordRankVo(
    val keywordId: Long,
    val keywordText: String?,
    val matchType: String,
    val creationDate: String,
    val bid: BigDecimal,
    val campaignId: Long,
    val campaignName: String?,
    val groupName: String?,
    val adGroupId: Long,
    val impressions: Long,
    val clicks: Long,
    val cost: BigDecimal,
    val order: Long,
    val ctr: BigDecimal,
    val cpc: BigDecimal
)
