package com.quadebex.ads.ui.report.target

import ads.api.AdsQueries
import app.ads.attributed.SearchTextProvider
import app.util.mapper.DateRangeMapper.convert

/**
 * Built per page request. The fragment's host activity must implement SearchTextProvider, or the
 * cast throws.
 */
class SearchAsinPageFetcher(
    private val fragment: SearchAsinReportFragment,
    private val currPage: Int,
    private val pageSize: Int
) {
    suspend fun fetch() =
        AdsQueries.fetchSearchTermRanks(
            fragment.viewModel.groupInfo.groupId,
            fragment.viewModel.dateRange.convert(),
            (fragment.requireActivity() as SearchTextProvider).getSearchText(),
            fragment.viewModel.sortMode.convert(),
            currPage,
            pageSize
        )
}
