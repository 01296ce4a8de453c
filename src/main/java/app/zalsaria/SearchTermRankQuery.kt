package app.zalsaria

import app.ads.ui.DateRange
import ads.api.AdsQueries

/**
 * startDate and endDate are sent as given next to dateRange; nothing here reconciles them.
 */
class SearchTermRankQuery(
    val campaignId: Long,
    val dateRange: DateRange,
    val startDate: String?,
    val endDate: String?,
    val pageIndex: Int,
    val pageSize: Int
) {
    suspend fun run() = AdsQueries.fetchSearchTermRanks(
        campaignId, this.dateRange, startDate, endDate, pageIndex, pageSize
    )
}
