/*
 * Updates one keyword by id; both state and bid may be null.
 */
package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

data class SpUpdateKeywordReq(
    val keywordId: Long,
    val state: String?,
    val bid: BigDecimal?,
)
