/*
 * Gathers an optional name, a campaign, a group, integer target-type, generic and period settings,
 * and the filter expressions, all as vals that cannot be reassigned.
 */
package com.quadebex.ads.repo.entity.dto

import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo

data class SpCreateSearchFilterReq(
    val name: String?,
    val campaignId: Long,
    val groupId: Long,
    val targetType: Int,
    val isGeneric: Int,
    val periodLength: Int,
    val expressions: List<SpFilterExpressionVo>
)
