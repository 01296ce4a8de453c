/*
 * Gathers one group's settings, optional target list and performance metrics, plus three
 * SpAttributeEventVo values, into one immutable record. Only groupName and targets may be null.
 * Counts are Long, and money and ratio figures are BigDecimal.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SpGroupDetailVo(
    val campaignId: Long,
    val groupId: Long,
    val groupName: String?,
    val inBudget: Int,
    val defaultBid: BigDecimal,
    val targets: List<SpGroupTargetVo>?,
    val products: Int,
    val searchTerms: Long,
    val impressions: Long,
    val clicks: Long,
    val order: Long,
    val sales: BigDecimal,
    val cost: BigDecimal,
    val ctr: BigDecimal,
    val cpc: BigDecimal,
    val acos: BigDecimal,
    val roas: BigDecimal,
    val clickPerOrder: BigDecimal,
    val costPerOrder: BigDecimal,
    val costPerUnit: BigDecimal,
    val conversionRate: BigDecimal,
    val attr7: SpAttributeEventVo,
    val attr14: SpAttributeEventVo,
    val attr30: SpAttributeEventVo
)
