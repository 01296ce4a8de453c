package app.zalsaria

import app.ads.ui.DateRange
import ads.api.AdsQueries

/**
 * The search text and sort mode are sent as given; null ones are left out of the query.
 */
class SearchTermRankQuery(
    val groupId: Long,
    val dateRange: DateRange,
    val keywordText: String?,
    val sortMode: String?,
    val pageIndex: Int,
    val pageSize: Int
) {
    suspend fun run() = AdsQueries.fetchSearchTermRanks(
        groupId, this.dateRange, keywordText, sortMode, pageIndex, pageSize
    )
}
