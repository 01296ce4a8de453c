/*
 * Request to change bids in one group for entries that match filter expressions over an optional
 * date span; bid, percent and factor are all nullable.
 */
package com.quadebex.ads.repo.entity.dto

import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import java.math.BigDecimal

data class BatchUpdateBidByConditionReq(
    val groupId: Long,
    val durationType: String?,
    val startDate: String?,
    val endDate: String?,
    val expressions: List<SpFilterExpressionVo>,
    val type: String,
    val bid: BigDecimal?,
    val percent: BigDecimal?,
    val factor: BigDecimal?
)
