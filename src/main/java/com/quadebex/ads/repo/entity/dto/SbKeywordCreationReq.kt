package com.quadebex.ads.repo.entity.dto

import java.math.BigDecimal

/**
 * SB关键词创建请求体
 *
 * @property campaignId 广告活动ID
 * @property adGroupId 广告组ID
 * @property keywordText 关键词
 * @property matchType 精度
 * @property bid 初始竞价
 */
data class SbKeywordCreationReq(
    val campaignId: Long,
    val adGroupId: Long,
    var keywordText: String,
    var matchType: String,
    var bid: BigDecimal
)
