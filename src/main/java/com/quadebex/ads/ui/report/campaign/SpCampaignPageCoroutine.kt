package com.quadebex.ads.ui.report.campaign

import ads.api.AdsQueries

/**
 * Sends the state filter as the number 1, with paging keys written into the same map.
 */
suspend fun SpCampaignPageCoroutine(currPage: Int, pageSize: Int) = mapOf(
    Pair("state", 1),
    Pair("currPage", currPage),
    Pair("pageSize", pageSize)
).let {
    AdsQueries.service.listCampaigns(it)
}
