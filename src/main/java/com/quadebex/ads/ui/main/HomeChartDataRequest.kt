package com.quadebex.ads.ui.main

import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo
import kotlin.coroutines.Continuation

/**
 * The home chart's request as a suspend block Java can build (`new HomeChartDataRequest(fragment,
 * null)`): loadDailyEvents with the fragment's current period and campaign type.
 */
class HomeChartDataRequest(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<List<SpDailyEventsVo>> {
    override suspend fun invoke(): Response<List<SpDailyEventsVo>> = fragment.loadDailyEvents()
}
