/*
 * Names a target by campaign, group and target id, with a required bid and an optional state.
 */
package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

data class SpUpdateGroupTargetReq(
    val campaignId: Long,
    val adGroupId: Long,
    val targetId: Long,
    val state: String?,
    val bid: BigDecimal,
)
