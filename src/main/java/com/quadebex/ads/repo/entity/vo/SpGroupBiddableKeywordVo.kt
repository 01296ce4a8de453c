/*
 * Immutable record of one biddable keyword: its id, text, match type, creation date, bid and
 * state.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

data class SpGroupBiddableKeywordVo(
    val keywordId: Long,
    val keywordText: String,
    val matchType: String,
    val creationDate: String,
    val bid: BigDecimal,
    val state: String
)
