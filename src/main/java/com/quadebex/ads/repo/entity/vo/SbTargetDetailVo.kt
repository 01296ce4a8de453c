/*
 * Describes one target by id, campaign, group, state and bid, with its expression list, an
 * SbDetailIndexVo and a list of daily event records.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SbTargetDetailVo(
    val targetId: Long,
    val campaignId: Long,
    val groupId: Long,
    val state: String,
    val bid: BigDecimal,
    val expressions: List<SpTargetExpressionVo>,
    val index: SbDetailIndexVo,
    val daily: List<SpDailyEventsVo>
)
