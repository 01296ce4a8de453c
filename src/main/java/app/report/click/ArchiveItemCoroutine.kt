package app.report.click

import ads.api.AdsQueries

suspend fun archiveItemCoroutine(itemId: Long): Any? {
    // Archives one negative target by wrapping its id in a list.
    return AdsQueries.service.archiveNegativeTargets(listOf(itemId))
}
