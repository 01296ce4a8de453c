/*
 * Fetches one page of enabled Sb campaigns by adding paging parameters to a state filter.
 */
package com.quadebex.ads.ui.report.campaign

import ads.api.AdsQueries

suspend fun EnableSbCampaignCoroutine(currPage: Int, pageSize: Int) = mapOf(Pair("state", "enabled")).let { sbFiltersMap ->
    AdsQueries.withPaging(sbFiltersMap, currPage, pageSize)
}.let {
    AdsQueries.service.listSbCampaigns(it)
}
