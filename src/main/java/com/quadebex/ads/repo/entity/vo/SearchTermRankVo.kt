/*
 * Flat row for one query text under a campaign and ad group. It carries the keyword and target
 * ids, the campaignNeTargetingType and neGroupType codes, and impressions, clicks, cost, orders,
 * ctr and cpc as supplied values that nothing here computes.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SearchTermRankVo(
    val queryText: String,
    val campaignId: Long,
    val campaignName: String?,
    val campaignNeTargetingType: Int,
    val adGroupId: Long,
    val adGroupName: String?,
    val neGroupType: Int,
    val keywordId: Long,
    val targetId: Long,
    val impressions: Long,
    val clicks: Long,
    val cost: BigDecimal,
    val order: Long,
    val ctr: BigDecimal,
    val cpc: BigDecimal
)
