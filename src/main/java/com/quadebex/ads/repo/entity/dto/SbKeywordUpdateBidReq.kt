package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

/**
 * 更新关键词竞价请求体
 */
data class SbKeywordUpdateBidReq(
    val keywordId: Long,
    val campaignId: Long,
    val adGroupId: Long,
    val bid: BigDecimal
)
