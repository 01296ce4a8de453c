/*
 * Fetches info for the activity's Sb campaign over its current date range, passing "ALL" as the
 * second argument.
 */
package app.report.campaign

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity

suspend fun fetchSbCampaignData(activity: SbCampaignDetailActivity) = AdsQueries.fetchSbCampaignInfo(
    activity.sbCampaignInfo.id,
    "ALL",
    activity.dateRange
)
