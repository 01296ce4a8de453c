/*
 * Fetches one page of the target report for an ad group, built from the fragment's view-model
 * state, the host activity's search text and the given page number and size.
 */
package com.quadebex.ads.ui.report.target

import ads.api.AdsQueries
import common.SearchTextProvider
import util.requireValue

class TargetPageFetcher(
    private val fragment: TargetReportFragment,
    private val currPage: Int,
    private val pageSize: Int
) {
    /**
     * The date range is read before the parameter map is built, and withDateRange merges it in;
     * the host activity must implement SearchTextProvider or the cast fails.
     */
    suspend fun fetch() = fragment.viewModel.dateRangeLiveData.requireValue().let { dateRange ->
        AdsQueries.service.listTargetReport(
            AdsQueries.withDateRange(mapOf(
                "groupId" to fragment.viewModel.groupInfo.groupId,
                "searchText" to (fragment.requireActivity() as SearchTextProvider).getSearchText(),
                "sortMode" to fragment.viewModel.sortOrderLiveData.requireValue(),
                "currPage" to currPage,
                "pageSize" to pageSize
            ), dateRange)
        )
    }
}
