/*
 * Campaign budget update where budget must be given and campaignId defaults to 0.
 */
package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

data class SbCampaignUpdateBudgetReq(
    var campaignId: Long = 0L,
    var budget: BigDecimal
)
