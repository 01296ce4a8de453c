/*
 * Holds one target's detail: bid, creation date, search-term count, expressions, an index block,
 * three attribute-event blocks and daily events.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

/**
 * Unlike in SpNegativeTargetVo, expressions here cannot be null.
 */
data class SpTargetDetailVo(
    val targetId: Long,
    val bid: BigDecimal,
    val creationDate: String,
    val searchTerms: Int,
    val expressions: List<SpTargetExpressionVo>,
    val index: SpDetailIndexVo,
    val attr7: SpAttributeEventVo,
    val attr14: SpAttributeEventVo,
    val attr30: SpAttributeEventVo,
    val daily: List<SpDailyEventsVo>
)
