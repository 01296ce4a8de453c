/*
 * Holds one campaign's id, name, targeting type and state, plus its list of flattened groups.
 */
package com.quadebex.ads.repo.entity.vo

data class AdsFlattenCampaignGroupVo(
    val campaignId: Long,
    val campaignName: String,
    val campaignTargetingType: String,
    val campaignState: String,
    val groups: List<AdsFlattenGroupVo>,
)
