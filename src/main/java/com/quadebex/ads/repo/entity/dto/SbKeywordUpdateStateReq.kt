package com.quadebex.ads.repo.entity.dto

/**
 * 更新SB关键词状态
 */
data class SbKeywordUpdateStateReq(
    val keywordId: Long,
    val campaignId: Long,
    val adGroupId: Long,
    val state: String
)
