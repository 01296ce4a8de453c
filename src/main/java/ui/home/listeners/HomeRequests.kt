package ui.home.listeners

import ads.api.AdsQueries
import ads.api.ProfileQueries
import app.ads.ui.DateRange
import app.click.DurationUnits
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.AdsSummaryVo
import com.quadebex.ads.repo.entity.vo.AggregatedSearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo
import com.quadebex.ads.repo.entity.vo.UserInfoExVo
import com.quadebex.ads.repo.entity.vo.UserInfoVO
import com.quadebex.ads.ui.main.HomeFragment
import com.quadebex.ads.ui.main.loadDailyEvents
import kotlin.coroutines.Continuation

// The requests of the home and user-centre refreshes (DispatchingListener kinds 0 and 1), as
// suspend blocks Java builds with `new X(..., null)`; the trailing Continuation is unused.

/** The last [days] days as the request's date range, e.g. 7 gives durationType "7d". */
private fun lastDays(days: Int) = DateRange(days, DurationUnits.format(days, 'd'), null, null)

/** Home summary totals of the store for the last [days] days. */
class KeywordSearchTermBackCallback(
    private val days: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<AdsSummaryVo> {
    override suspend fun invoke(): Response<AdsSummaryVo> =
        AdsQueries.service.getAdsSummary(AdsQueries.withDateRange(emptyMap<String, Any?>(), lastDays(days)))
}

/** Home daily chart: HomeFragment.loadDailyEvents. */
class KeywordSearchTermRangeCallback(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<List<SpDailyEventsVo>> {
    override suspend fun invoke(): Response<List<SpDailyEventsVo>> = fragment.loadDailyEvents()
}

/** Home search-term rankings (orders, cost, impressions, clicks) for the last [days] days. */
class SbKeywordSearchTermBackCallback(
    private val days: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<AggregatedSearchTermRankVo> {
    override suspend fun invoke(): Response<AggregatedSearchTermRankVo> =
        AdsQueries.service.getAggregatedSearchTerms(AdsQueries.withDateRange(emptyMap<String, Any?>(), lastDays(days)))
}

/** The user with the account package, for the expiry notice. */
class SbKeywordSearchTermRangeCallback(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<UserInfoExVo> {
    override suspend fun invoke(): Response<UserInfoExVo> = ProfileQueries.service.getUserInfoEx()
}

/** The user shown at the top of the native user centre. */
class FetchUserInfoCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<UserInfoVO> {
    override suspend fun invoke(): Response<UserInfoVO> = ProfileQueries.service.getUserInfo()
}
