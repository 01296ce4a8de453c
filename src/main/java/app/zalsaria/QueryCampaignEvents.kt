/*
 * Requests a campaign's events for a date range, sending the campaign id and the range's duration
 * type, start date and end date as a parameter map.
 */
package app.zalsaria

import ads.api.AdsQueries
import app.ads.ui.DateRange
import app.util.mapParams as toMap

class QueryCampaignEvents(
    val campaignId: Long,
    val dateRange: DateRange
) {
    suspend fun run() = AdsQueries.service.getCampaignEvents(toMap(
        "campaignId" to this.campaignId,
        "durationType" to this.dateRange.durationType,
        "startDate" to this.dateRange.startDate,
        "endDate" to this.dateRange.endDate
    ))
}
