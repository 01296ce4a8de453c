/*
 * Campaign bid strategy update in which both optional fields default to null.
 */
package com.quadebex.ads.repo.entity.dto

data class SbCampaignUpdateBidStrategyReq(
    var campaignId: Long = 0L,
    var bidOptimization: Boolean? = null,
    var bidMultiplier: Int? = null
)
