/*
 * Requests one page of a campaign's groups filtered by state, passing campaign, state, page number
 * and page size as a map.
 */
package app.zalsaria

import ads.api.AdsQueries

class ListGroups(
    val campaignId: Long,
    val state: Int,
    val currPage: Int,
    val pageSize: Int
) {
    suspend fun run() = AdsQueries.service.listGroups(
        mapOf(
            "campaignId" to campaignId,
            "state" to state,
            "currPage" to currPage,
            "pageSize" to pageSize
        )
    )
}
