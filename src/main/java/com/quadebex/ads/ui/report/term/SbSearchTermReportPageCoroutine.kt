package com.quadebex.ads.ui.report.term

import ads.api.AdsQueries
import app.ads.attributed.AttributedSource
import app.common.DateRangeMapper

/**
 * Must run while the fragment is attached to an activity that implements AttributedSource;
 * otherwise requireActivity or the cast throws.
 */
suspend fun SbSearchTermReportFragment.loadSbSearchTermReportPage(
    page: Int,
    pageSize: Int
) = AdsQueries.sbService.listSbCampaignSearchTerms(
    AdsQueries.withPaging(
        AdsQueries.withDateRange(
            mapOf(
                "campaignId" to viewModel.campaign.id,
                "searchText" to (requireActivity() as AttributedSource).getSearchText(),
                "sortMode" to DateRangeMapper.requireValue(viewModel.sortMode),
            ),
            DateRangeMapper.requireValue(viewModel.dateRange)
        ), page, pageSize
    )
)
