/*
 * Pairs one query text with its campaign and ad group, an index value and daily event records;
 * only the names may be null.
 */
package com.quadebex.ads.repo.entity.vo

data class SbSearchTermDetailVo(
    val queryText: String,
    val campaignId: Long,
    val campaignName: String?,
    val adGroupId: Long,
    val adGroupName: String?,
    val index: SpDetailIndexVo,
    val daily: List<SpDailyEventsVo>
)
