package com.quadebex.ads.ui.report.keyword

import common.SearchTextProvider
import network.ApiRepository
import util.requireValue

suspend fun SbKeywordReportFragment.SbKeywordReportPageCoroutine(
    currPage: Int,
    pageSize: Int
) = run {
    val campaignId = viewModel.campaignInfo().campaignId
    val dateRange = viewModel.dateRange.requireValue()
    val searchText = (requireActivity() as SearchTextProvider).searchText()
    val sortMode = viewModel.sortMode.requireValue()
    // Keyed by campaignId instead of groupId. ApiRepository helpers add the date range and paging
    // fields to the base map.
    ApiRepository.api.listSbKeywordReport(
        ApiRepository.withPage(
            ApiRepository.withDateRange(
                mapOf(
                    "campaignId" to campaignId,
                    "searchText" to searchText,
                    "sortMode" to sortMode,
                ),
                dateRange,
            ),
            currPage,
            pageSize,
        ),
    )
}
