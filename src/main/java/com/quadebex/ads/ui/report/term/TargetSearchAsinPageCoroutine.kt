package com.quadebex.ads.ui.report.term

import ads.api.AdsQueries

/**
 * Date range and paging keys are spelled out here instead of going through withDateRange and
 * withPaging.
 */
suspend fun TargetSearchAsinActivity.loadTargetSearchAsinPage(page: Int, pageSize: Int) =
    AdsQueries.service.listTargetSearchTerms(
        mapOf(
            "targetId" to itemId,
            "durationType" to dateRange.durationType,
            "startDate" to dateRange.startDate,
            "endDate" to dateRange.endDate,
            "sortMode" to sortOrder,
            "currPage" to page,
            "pageSize" to pageSize
        )
    )
