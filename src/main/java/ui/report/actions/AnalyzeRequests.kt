package ui.report.actions

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.PagedObject
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.dto.PageReqDTO
import com.quadebex.ads.repo.entity.dto.SpCloneFilterReq
import com.quadebex.ads.repo.entity.dto.SpCreateSearchFilterReq
import com.quadebex.ads.repo.entity.dto.SpListByConditionReq
import com.quadebex.ads.repo.entity.dto.SpListByFilterReq
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpFilterReferenceVo
import com.quadebex.ads.repo.entity.vo.SpRecommendFilterVo
import com.quadebex.ads.repo.entity.vo.SpSearchFilterVo
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity
import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity
import com.quadebex.ads.ui.report.analyze.CustomExpressionFragment
import com.quadebex.ads.ui.report.analyze.TargetResultActivity
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import kotlin.coroutines.Continuation

// The analyze requests as suspend blocks that listeners build with `new X(..., null)`; each runs
// the same-named file's function or one declared endpoint. The trailing Continuation is unused.

/** The recommended filters of the home screen (requestData). */
class RequestDataCoroutine(
    private val activity: AnalyzeHomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<List<SpRecommendFilterVo>> {
    override suspend fun invoke(): Response<List<SpRecommendFilterVo>> = requestData(activity)
}

/** The saved filters of one group (requestDataById). */
class RequestDataByIdCoroutine(
    private val groupId: Long,
    private val activity: AnalyzeHomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<List<SpSearchFilterVo>> {
    override suspend fun invoke(): Response<List<SpSearchFilterVo>> = requestDataById(groupId, activity)
}

/** The reference figures of the expression editor (requestReference). */
class RequestReferenceCoroutine(
    private val fragment: CustomExpressionFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<SpFilterReferenceVo> {
    override suspend fun invoke(): Response<SpFilterReferenceVo> = requestReference(fragment)
}

/** The expressions of the saved (1) or recommended (2) filter a result screen shows. */
class FilterLoadFunction(
    private val activity: AbsAnalyzeResultActivity<*, *>,
) : suspend () -> Response<List<SpFilterExpressionVo>> {
    override suspend fun invoke(): Response<List<SpFilterExpressionVo>> = AdsQueries.service.listFilterExpressions(
        mapOf("filterId" to activity.searchFilterId, "filterType" to activity.searchFilterType)
    )
}

/** One page of a result screen: by the inline condition when there is one, else by the filter. */
class LoadPageDataCoroutine<T : Any>(
    private val condition: ArrayList<SpFilterExpressionVo>?,
    private val activity: AbsAnalyzeResultActivity<T, *>,
    private val page: PageReqDTO,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<PagedObject<T>> {
    override suspend fun invoke(): Response<PagedObject<T>> {
        val dateRange = activity.getDateRange()
        return if (condition != null) {
            activity.loadByCondition(
                SpListByConditionReq(
                    activity.getGroupId(), dateRange.durationType, dateRange.startDate, dateRange.endDate,
                    condition, activity.sortOrder, page
                )
            )
        } else {
            activity.loadByFilter(
                SpListByFilterReq(
                    activity.getGroupId(), activity.searchFilterId, activity.searchFilterType,
                    activity.targetType, activity.sortOrder, page
                )
            )
        }
    }
}

/** Saves a recommended filter under a name of the user's (clone). */
class SaveReportCoroutine(
    private val filterId: Long,
    private val name: String,
    private val activity: AbsAnalyzeResultActivity<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<Long> {
    override suspend fun invoke(): Response<Long> = AdsQueries.service.cloneSearchFilter(
        SpCloneFilterReq(filterId, name, activity.getCampaignId(), activity.getGroupId(), 0)
    )
}

/** Saves the inline condition as a new filter; its period is the range's day count. */
class SaveFilterExpressionsCoroutine(
    private val name: String,
    private val activity: AbsAnalyzeResultActivity<*, *>,
    private val expressions: ArrayList<SpFilterExpressionVo>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<Long> {
    override suspend fun invoke(): Response<Long> = AdsQueries.service.createSearchFilter(
        SpCreateSearchFilterReq(
            name, activity.getCampaignId(), activity.getGroupId(), activity.targetType, 0,
            activity.getDateRange().lastDays, expressions
        )
    )
}

/** A new bid for one target of the target result screen; the target keeps its state. */
class UpdateBidTask(
    private val activity: TargetResultActivity,
    private val targetId: Long,
    private val bid: BigDecimal,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Response<Int> {
    override suspend fun invoke(): Response<Int> = AdsQueries.updateGroupTargets(
        listOf(SpUpdateGroupTargetReq(activity.getCampaignId(), activity.getGroupId(), targetId, null, bid))
    )
}

/** Runs the pager's auto scroll while the home screen is resumed. */
class RecommendPagerTask(
    private val activity: AnalyzeHomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = autoScroll(activity)
}
