/*
 * Requests one page of batch bid-update history for the activity, using the Sb endpoint when
 * sbCampaignInfo is set and the ad group endpoint otherwise.
 */
package app.report.batch

import ads.api.AdsQueries
import com.quadebex.ads.ui.report.batch.BatchUpdateHistoryActivity

suspend fun BatchUpdateHistoryRequestCoroutine(
    activity: BatchUpdateHistoryActivity, currPage: Int, pageSize: Int
) = run {
    if (activity.sbCampaignInfo != null) {
        AdsQueries.service.listSbBatchUpdateBidHistory(
            AdsQueries.withPaging(
                mapOf("groupId" to activity.sbCampaignInfo!!.neMainGroupId),
                currPage, pageSize
            )
        )
    } else {
        // Throws IllegalStateException when neither sbCampaignInfo nor adGroup is set; paging
        // values go straight into the map, not through withPaging.
        checkNotNull(activity.adGroup).let {
            AdsQueries.service.listBatchUpdateBidHistory(
                mapOf(
                    "groupId" to it.groupId,
                    "campaignId" to it.campaignId,
                    Pair("currPage", currPage), Pair("pageSize", pageSize)
                )
            )
        }
    }
}
