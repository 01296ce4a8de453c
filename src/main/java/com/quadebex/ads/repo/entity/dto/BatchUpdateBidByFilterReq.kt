/*
 * Bid change request for one group that picks its filter by filterId and filterType.
 */
package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

data class BatchUpdateBidByFilterReq(
    val groupId: Long,
    val filterId: Long,
    val filterType: Int,
    val type: String,
    val bid: BigDecimal?,
    val percent: BigDecimal?,
    val factor: BigDecimal?
)
