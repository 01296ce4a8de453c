/*
 * Carries a campaign's daily budget, optional bid strategy and bid adjustments, with BigDecimal
 * keeping money amounts exact.
 */
package com.quadebex.ads.repo.entity.dto

import com.quadebex.ads.repo.entity.vo.SpCampaignBidAdjustmentVo
import java.math.BigDecimal

data class SpUpdateBidStrategyReq(
    val campaignId: Long,
    val dailyBudget: BigDecimal,
    val strategy: String?,
    val adjustments: List<SpCampaignBidAdjustmentVo>,
)
