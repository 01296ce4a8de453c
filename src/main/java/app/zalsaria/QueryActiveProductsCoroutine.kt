/*
 * Suspends on the service call that lists a group's goods, packing group id, date range fields,
 * sort mode and paging values into one map via mapParams.
 */
package app.zalsaria

import ads.api.AdsQueries
import app.ads.ui.DateRange
import app.util.mapParams as paramsOf

suspend fun queryActiveProducts(groupId: Long, filter: DateRange, sortMode: String,
                      currPage: Int, pageSize: Int) = AdsQueries.service.listGroupGoods(
    paramsOf(
        "groupId" to groupId,
        "durationType" to filter.durationType,
        "startDate" to filter.startDate,
        "endDate" to filter.endDate,
        "sortMode" to sortMode,
        "currPage" to currPage,
        "pageSize" to pageSize
    )
)
