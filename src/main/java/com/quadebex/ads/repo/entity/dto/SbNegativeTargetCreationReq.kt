/*
 * Bundles an ad group, a campaign and a list of target expressions, and every field is a mutable
 * var.
 */
package com.quadebex.ads.repo.entity.dto

import com.quadebex.ads.repo.entity.vo.SpTargetExpressionVo

data class SbNegativeTargetCreationReq(
    var adGroupId: Long,
    var campaignId: Long,
    var expressions: List<SpTargetExpressionVo>
)
