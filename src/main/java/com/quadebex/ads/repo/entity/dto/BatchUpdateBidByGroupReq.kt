/*
 * Bid change request scoped to a whole group by groupId alone.
 */
package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

data class BatchUpdateBidByGroupReq(
    val groupId: Long,
    val type: String,
    val bid: BigDecimal?,
    val percent: BigDecimal?,
    val factor: BigDecimal?
)
