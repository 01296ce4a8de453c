/*
 * Holds a campaign's budget and state, its dates as nullable strings, its bid settings, its
 * neMainGroup id, name and type, and a searchTerms count.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SbCampaignDetailVo(
    val id: Long,
    val campaignName: String?,
    val budget: BigDecimal,
    val budgetType: String?,
    val inBudget: Boolean,
    val startDate: String?,
    val endDate: String?,
    val state: String,
    val bidOptimization: Int?,
    val bidMultiplier: BigDecimal?,
    val neMainGroupId: Long,
    val neMainGroupName: String,
    val neMainGroupType: Int,
    val searchTerms: Int
)
