package com.quadebex.ads.ui.report.target

import ads.api.AdsQueries
import app.ads.attributed.SearchTextProvider
import app.util.mapper.DateRangeMapper.convert

class TargetPageFetcher(
    private val fragment: TargetReportFragment,
    private val currPage: Int,
    private val pageSize: Int
) {
    /**
     * The date range is converted once and split into durationType, startDate and endDate. The
     * host activity must implement SearchTextProvider, or the cast throws.
     */
    suspend fun fetch() = fragment.viewModel.dateRange.convert().let { dateRange ->
        AdsQueries.service.listTargetReport(
            mapOf(
                "groupId" to fragment.viewModel.groupInfo.groupId,
                "durationType" to dateRange.durationType,
                "startDate" to dateRange.startDate,
                "endDate" to dateRange.endDate,
                "searchText" to (fragment.requireActivity() as SearchTextProvider).getSearchText(),
                "sortMode" to fragment.viewModel.sortMode.convert(),
                "currPage" to currPage,
                "pageSize" to pageSize
            )
        )
    }
}
