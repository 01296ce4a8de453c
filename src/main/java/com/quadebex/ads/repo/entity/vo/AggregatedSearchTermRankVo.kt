/*
 * Holds four SearchTermRankVo lists, one each for impression, click, cost and order rankings.
 */
package com.quadebex.ads.repo.entity.vo

data class AggregatedSearchTermRankVo(
    val impressionDesc: List<SearchTermRankVo>,
    val clickDesc: List<SearchTermRankVo>,
    val costDesc: List<SearchTermRankVo>,
    val orderDesc: List<SearchTermRankVo>
)
