/*
 * Requests positional events for the campaign and date range held by the given fragment, reading
 * both when run is called.
 */
package app.zalsaria

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.group.CampaignDetailFragment

class CampaignDetailRequestData(val fragment: CampaignDetailFragment) {
    /**
     * The position type is always 0 here.
     */
    suspend fun run() = AdsQueries.fetchPositionalEvents(
        fragment.campaignInfo.id,
        0,
        fragment.dateRange.durationType,
        fragment.dateRange.startDate,
        fragment.dateRange.endDate
    )
}
