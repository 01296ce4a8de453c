/*
 * Pairs one AdsSummaryVo total with a list of daily event values.
 */
package com.quadebex.ads.repo.entity.vo

data class SpPositionalEventsVo(
    val total: AdsSummaryVo,
    val daily: List<SpDailyEventsVo>
)
