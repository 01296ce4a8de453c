/*
 * Carries an ad group, a campaign, target expressions and a BigDecimal bid, which keeps exact
 * decimal values instead of floating-point rounding.
 */
package com.quadebex.ads.repo.entity.dto

import com.quadebex.ads.repo.entity.vo.SpTargetExpressionVo
import java.math.BigDecimal

data class SbTargetCreationReq(
    var adGroupId: Long,
    var campaignId: Long,
    var expressions: List<SpTargetExpressionVo>,
    var bid: BigDecimal
)
