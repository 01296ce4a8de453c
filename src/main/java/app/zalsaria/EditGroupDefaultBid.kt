/*
 * Sends a group's new default bid as a request body built from a map of groupId and bid.
 */
package app.zalsaria

import ads.api.AdsQueries
import app.util.mapParams as toMap
import app.util.mapToRequestBody
import java.math.BigDecimal

class EditGroupDefaultBid(
    val groupId: Long,
    val defaultBid: BigDecimal
) {
    suspend fun run() = AdsQueries.service.updateGroupBid(mapToRequestBody(toMap(
        "groupId" to this.groupId,
        "bid" to this.defaultBid
    )))
}
