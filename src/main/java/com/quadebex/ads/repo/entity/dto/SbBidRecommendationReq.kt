package com.quadebex.ads.repo.entity.dto

/**
 * 品牌广告商品竞价推荐请求
 */
data class SbBidRecommendationReq(
    val campaignId: Long,
    val keywords: List<SbBidRecommendationKeyword>?,
    val targets: List<List<SbExpression>>? = null
)
