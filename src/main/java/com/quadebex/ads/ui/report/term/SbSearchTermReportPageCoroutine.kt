/*
 * Fetches one page of a campaign's search terms, taking the filter text from the host activity and
 * the sort mode and date argument from the fragment's view model.
 */
package com.quadebex.ads.ui.report.term

import ads.api.AdsQueries
import common.SearchTextProvider as AttributedSource
import util.requireValue

/**
 * The host activity must implement AttributedSource, or the cast throws ClassCastException.
 */
suspend fun SbSearchTermReportFragment.loadSbSearchTermReportPage(
    page: Int,
    pageSize: Int
) = AdsQueries.service.listSbCampaignSearchTerms(
    AdsQueries.withPaging(
        AdsQueries.withDateRange(
            mapOf(
                "campaignId" to viewModel.campaignInfo.id,
                "searchText" to (requireActivity() as AttributedSource).getSearchText(),
                "sortMode" to viewModel.filterQuery.requireValue(),
            ),
            viewModel.loadState.requireValue()
        ), page, pageSize
    )
)
