/*
 * Fetches one page of a group's negative keywords, packing the filters and paging values into a
 * params map for the service call.
 */
package app.zalsaria

import ads.api.AdsQueries
import app.util.mapParams
import com.quadebex.ads.repo.entity.PagedObject
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.SpGroupNegativeKeywordVo

suspend fun listNegativeKeywords(
    groupId: Long,
    matchType: String?,
    state: String,
    currPage: Int,
    pageSize: Int
): Response<PagedObject<SpGroupNegativeKeywordVo>> {
    // matchType may be null while state may not; both go to mapParams as given, along with the
    // paging values unchanged.
    val params = mapParams(
        "groupId" to groupId,
        "matchType" to matchType,
        "state" to state,
        "currPage" to currPage,
        "pageSize" to pageSize
    )

    return AdsQueries.service.listGroupNegativeKeywords(params)
}
