/*
 * Holds detail for one search query within a campaign and ad group, with an index block, three
 * attribute-event blocks and daily events.
 */
package com.quadebex.ads.repo.entity.vo

/**
 * Campaign and ad group names may be null, but their ids may not.
 */
data class SpSearchTermDetailVo(
    val queryText: String,
    val campaignId: Long,
    val campaignName: String?,
    val adGroupId: Long,
    val adGroupName: String?,
    val index: SpDetailIndexVo,
    val attr7: SpAttributeEventVo,
    val attr14: SpAttributeEventVo,
    val attr30: SpAttributeEventVo,
    val daily: List<SpDailyEventsVo>
)
