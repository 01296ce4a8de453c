/*
 * Holds an ad group id and nested lists of targeting expressions, and neither may be null.
 */
package com.quadebex.ads.repo.entity.vo

data class BidRecommendationRequest(
    val adGroupId: Long,
    val expressions: List<List<TargetingExpression>>
)
