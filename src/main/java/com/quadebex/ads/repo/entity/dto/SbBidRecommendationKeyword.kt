package com.quadebex.ads.repo.entity.dto

/**
 * 品牌广告商品竞价推荐 - keywords
 */
data class SbBidRecommendationKeyword(
    val keywordText: String,
    val matchType: String
)
