/*
 * Passes the prepared bid strategy request unchanged to the campaign bidding update endpoint.
 */
package app.report.campaign

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.dto.SpUpdateBidStrategyReq

suspend fun UpdateBiddingCoroutine(
    campaignUpdate: SpUpdateBidStrategyReq) = AdsQueries.service
        .updateCampaignBidding(campaignUpdate)
