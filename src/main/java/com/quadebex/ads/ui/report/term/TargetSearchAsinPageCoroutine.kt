/*
 * Fetches one page of a target's search terms; currPage and pageSize go straight into the query
 * map instead of through AdsQueries.withPaging.
 */
package com.quadebex.ads.ui.report.term

import ads.api.AdsQueries

suspend fun TargetSearchAsinActivity.loadTargetSearchAsinPage(page: Int, pageSize: Int) =
    AdsQueries.service.listTargetSearchTerms(
        AdsQueries.withDateRange(mapOf(
            "targetId" to itemId,
            "sortMode" to sortOrder,
            "currPage" to page,
            "pageSize" to pageSize
        ), dateRange)
    )
