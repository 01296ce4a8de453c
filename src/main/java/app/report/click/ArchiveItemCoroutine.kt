/*
 * Archives one negative target by wrapping its id in a one-element list for the service's batch
 * call.
 */
package app.report.click

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.Response

suspend fun archiveItemCoroutine(itemId: Long): Response<Int> {
    return AdsQueries.service.archiveNegativeTargets(listOf(itemId))
}
