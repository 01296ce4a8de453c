/*
 * Fetches one page of the sponsored-brands keyword report for the fragment's campaign. It reads
 * the loadState and filterQuery values, as they stand, together with the activity search text.
 */
package com.quadebex.ads.ui.report.keyword

import common.SearchTextProvider
import ads.api.AdsQueries
import util.requireValue

suspend fun SbKeywordReportFragment.SbKeywordReportPageCoroutine(
    currPage: Int,
    pageSize: Int
) = run {
    val campaignId = viewModel.campaignInfo.id
    val dateRange = viewModel.loadState.requireValue()
    val searchText = (requireActivity() as SearchTextProvider).searchText
    val sortMode = viewModel.filterQuery.requireValue()
    // The parameters are built in layers: the base map goes through withDateRange with the
    // loadState value, and the result then goes through withPaging with the page number and size.
    AdsQueries.service.listSbKeywordReport(
        AdsQueries.withPaging(
            AdsQueries.withDateRange(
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
