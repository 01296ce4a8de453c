/*
 * Records one batch bid update for an ad group: optional bid, percent and factor, operator, submit
 * and finish times, range, strategy, process state and affected item count.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class BatchUpdateBidHistoryVo(
    val id: Long,
    val adGroupId: Long,
    val adGroupName: String?,
    val bid: BigDecimal?,
    val percent: BigDecimal?,
    val factor: BigDecimal?,
    val operatorName: String?,
    val submitTime: String,
    val finishTime: String?,
    val updateRange: Int,
    val updateStrategy: String,
    val processState: Int,
    val affectItems: Int,
)
