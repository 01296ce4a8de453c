/*
 * Requests campaign info, passing the stored groupId as its identifier.
 */
package app.zalsaria

import ads.api.AdsQueries

class QueryCampaignDetail(val groupId: Long) {
    suspend fun run() = AdsQueries.service.getCampaignInfo(this.groupId)
}
