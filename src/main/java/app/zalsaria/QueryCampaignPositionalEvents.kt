/*
 * Requests positional events for a group and position type, unpacking the date range into duration
 * type, start date and end date.
 */
package app.zalsaria

import ads.api.AdsQueries
import app.ads.ui.DateRange

class QueryCampaignPositionalEvents(
    val groupId: Long,
    val positionType: Int,
    val dateRange: DateRange
) {
    suspend fun run() = AdsQueries.fetchPositionalEvents(
        this.groupId, this.positionType, this.dateRange.durationType, this.dateRange.startDate,
        this.dateRange.endDate
    )
}
