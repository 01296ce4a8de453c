/*
 * Fetches one page of the biddable keyword report for the fragment's ad group by building a query
 * map from the group id, date range fields, sort order, activity search text and paging values,
 * then calling AdsQueries.service.
 */
package com.quadebex.ads.ui.report.keyword

import common.SearchTextProvider
import ads.api.AdsQueries
import util.requireValue

suspend fun KeywordReportFragment.KeywordReportPageCoroutine(
    currPage: Int,
    pageSize: Int,
) = run {
    val groupId = viewModel.groupInfo.groupId
    val dateRange = viewModel.dateRange.requireValue()
    // The host activity must implement SearchTextProvider, or this cast throws ClassCastException.
    val searchText = (requireActivity() as SearchTextProvider).searchText
    val sortMode = viewModel.sortOrder.requireValue()
    // Any entry whose value is null is dropped by filterValues, so that key is left out of the
    // request instead of being sent with a null value.
    AdsQueries.service.listBiddableKeywordReport(
        mapOf(
            "groupId" to groupId,
            "durationType" to dateRange.durationType,
            "startDate" to dateRange.startDate,
            "endDate" to dateRange.endDate,
            "searchText" to searchText,
            "sortMode" to sortMode,
            "currPage" to currPage,
            "pageSize" to pageSize,
        ).filterValues { it != null },
    )
}
