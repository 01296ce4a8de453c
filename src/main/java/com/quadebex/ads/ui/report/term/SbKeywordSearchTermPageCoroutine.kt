/*
 * Fetches one page of search terms for the activity's keyword, sorted by sortKey and limited to
 * dateRange.
 */
package com.quadebex.ads.ui.report.term

import ads.api.AdsQueries

/**
 * The search text is always sent empty, so no text filter is applied.
 */
suspend fun SbKeywordSearchTermActivity.loadSbKeywordSearchTermPage(page: Int, pageSize: Int) =
    AdsQueries.service.listSbKeywordSearchTerms(
        AdsQueries.withPaging(
            AdsQueries.withDateRange(
                mapOf(
                    "keywordId" to id,
                    "searchText" to "",
                    "sortMode" to sortKey,
                ),
                dateRange
            ),
            page,
            pageSize,
        )
    )
