/*
 * Passes a list of group target updates to AdsQueries in a single call.
 */
package app.zalsaria

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq

class UpdateTargetsRequest(
    val targets: List<SpUpdateGroupTargetReq>
) {
    suspend fun run() = AdsQueries.updateGroupTargets(targets)
}
