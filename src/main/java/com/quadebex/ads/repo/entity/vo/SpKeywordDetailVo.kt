/*
 * Holds one keyword's detail as an immutable value: its text, match type and bid, plus an index
 * block, three attribute-event blocks and a daily event list.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

/**
 * creationDate is a plain String, so no date parsing happens here.
 */
data class SpKeywordDetailVo(
    val keywordId: Long,
    val keywordText: String,
    val matchType: String,
    val bid: BigDecimal,
    val creationDate: String,
    val searchTerms: Int,
    val index: SpDetailIndexVo,
    val attr7: SpAttributeEventVo,
    val attr14: SpAttributeEventVo,
    val attr30: SpAttributeEventVo,
    val daily: List<SpDailyEventsVo>
)
