/*
 * Fetches one page of search terms for an ad group, combining the fragment's view-model state and
 * the host activity's search text with the requested page position.
 */
package com.quadebex.ads.ui.report.target

import ads.api.AdsQueries
import common.SearchTextProvider
import util.requireValue

class SearchAsinPageFetcher(
    private val fragment: SearchAsinReportFragment,
    private val currPage: Int,
    private val pageSize: Int
) {
    /**
     * The host activity must implement SearchTextProvider, or the cast fails before any request is
     * made.
     */
    suspend fun fetch() =
        AdsQueries.service.listGroupSearchTerms(AdsQueries.withDateRange(mapOf(
            "groupId" to fragment.viewModel.groupInfo.groupId,
            "searchText" to (fragment.requireActivity() as SearchTextProvider).getSearchText(),
            "sortMode" to fragment.viewModel.sortOrderLiveData.requireValue(),
            "currPage" to currPage,
            "pageSize" to pageSize
        ), fragment.viewModel.dateRangeLiveData.requireValue()))
}
