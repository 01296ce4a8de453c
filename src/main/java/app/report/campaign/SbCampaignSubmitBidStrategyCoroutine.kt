/*
 * Submits the activity's selected bid optimization and the given multiplier for its campaign as a
 * request body; a null multiplier is still put into the map.
 */
package app.report.campaign

import ads.api.AdsQueries
import app.util.mapToRequestBody
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity

suspend fun SbCampaignSubmitBidStrategyCoroutine(
    activity: SbCampaignDetailActivity,
    bidMultiplier: Int?
) =
    AdsQueries.service.updateCampaignBidStrategy(
        mapOf(
            "campaignId" to activity.sbCampaignInfo.id,
            "bidOptimization" to activity.optimizeSelected,
            "bidMultiplier" to bidMultiplier
        ).mapToRequestBody()
    )
