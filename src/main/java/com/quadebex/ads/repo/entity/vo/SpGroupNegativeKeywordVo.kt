/*
 * Immutable record of one negative keyword's id, text and match type.
 */
package com.quadebex.ads.repo.entity.vo

data class SpGroupNegativeKeywordVo(
    val keywordId: Long,
    val keywordText: String,
    val matchType: String
)
