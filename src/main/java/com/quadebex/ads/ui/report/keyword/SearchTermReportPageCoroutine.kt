/*
 * Loads one page of search-term ranks for the fragment's group. It gathers the same inputs as the
 * keyword report but leaves the query building to AdsQueries.fetchSearchTermRanks.
 */
package com.quadebex.ads.ui.report.keyword

import common.SearchTextProvider
import ads.api.AdsQueries
import util.requireValue

suspend fun SearchTermReportFragment.SearchTermReportPageCoroutine(
    currPage: Int,
    pageSize: Int,
) = run {
    val groupId = viewModel.groupInfo.groupId
    val dateRange = viewModel.dateRange.requireValue()
    // The host activity must implement SearchTextProvider, or this cast throws ClassCastException.
    val searchText = (requireActivity() as SearchTextProvider).searchText
    val sortMode = viewModel.sortOrder.requireValue()
    AdsQueries.fetchSearchTermRanks(groupId, dateRange, searchText, sortMode, currPage, pageSize)
}
