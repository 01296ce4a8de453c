/*
 * Holds nullable BigDecimal minimum and maximum keyword bids for the sb and sp prefixes.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class ProfileMetaVo(
    val sbKeywordMinBid: BigDecimal?,
    val sbKeywordMaxBid: BigDecimal?,
    val spKeywordMinBid: BigDecimal?,
    val spKeywordMaxBid: BigDecimal?
)
