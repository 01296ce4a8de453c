/*
 * Combines one total SbDetailIndexVo with a list of SpDailyEventsVo entries.
 */
package com.quadebex.ads.repo.entity.vo

data class SbCampaignDailyIndexVo(
    val total: SbDetailIndexVo,
    val daily: List<SpDailyEventsVo>
)
