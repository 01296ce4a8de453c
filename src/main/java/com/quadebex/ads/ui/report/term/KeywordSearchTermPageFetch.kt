/*
 * Loads one page of search terms for the activity's targetId, passing sort mode and paging values
 * merged with the current date range to the ads service.
 */
package com.quadebex.ads.ui.report.term

import ads.api.AdsQueries

suspend fun KeywordSearchTermActivity.keywordSearchTermPageFetch(
  currPage: Int,
  pageSize: Int,
) = dateRange.let { range ->
  AdsQueries.service.listKeywordSearchTerms(
    AdsQueries.withDateRange(mapOf(
      "keywordId" to targetId,
      "sortMode" to sortMode,
      "currPage" to currPage,
      "pageSize" to pageSize,
    ), range)
  )
}
