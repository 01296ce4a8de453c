/*
 * Submits a bulk bid change for a group and picks the service endpoint from groupType and from
 * which request objects are present. run first chooses one of three branches by group type. Within
 * a branch it prefers the filter request, then the condition request. Otherwise it updates every
 * keyword or target in the group using groupId, bidType, bid, percent and factor. A type that
 * matches no branch throws before any call is made.
 */
package app.zalsaria

import ads.api.AdsQueries
import app.util.mapParams as toMap
import app.util.isHundredsOne
import app.util.isLastDigitThree
import app.util.isLastDigitTwo
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByConditionReq
import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByFilterReq
import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByGroupReq
import java.math.BigDecimal

class FinalSubmitBid(
    val groupType: Int,
    val filterReq: BatchUpdateBidByFilterReq?,
    val conditionReq: BatchUpdateBidByConditionReq?,
    val groupId: Long,
    val bidType: String,
    val bid: BigDecimal?,
    val percent: BigDecimal?,
    val factor: BigDecimal?
) {
    // A filter request wins over a condition request; without either, the whole group is updated.
    suspend fun run(): Response<Int> {
        return if (groupType.isHundredsOne() && groupType.isLastDigitTwo()) {
            // The elvis chain moves on when the request object is null or the call before it
            // yields null, so the group-wide update runs only in that case.
            filterReq?.run { AdsQueries.service.batchUpdateKeywordBidByFilter(this) }
                ?: conditionReq?.run { AdsQueries.service.batchUpdateKeywordBidByCondition(this) }
                ?: AdsQueries.service.updateAllGroupKeywords(
                    toMap(
                        "groupId" to groupId,
                        "type" to bidType,
                        "bid" to bid,
                        "percent" to percent,
                        "factor" to factor
                    )
                )
        } else if (groupType.isHundredsOne() && groupType.isLastDigitThree()) {
            filterReq?.run { AdsQueries.service.batchUpdateTargetBidByFilter(this) }
                ?: conditionReq?.run { AdsQueries.service.batchUpdateTargetBidByCondition(this) }
                ?: AdsQueries.service.updateAllGroupTargets(
                    toMap(
                        "groupId" to groupId,
                        "type" to bidType,
                        "bid" to bid,
                        "percent" to percent,
                        "factor" to factor
                    )
                )
        } else if (groupType / 100 == 2 && groupType.isLastDigitTwo()) {
            // Integer division lets any type from 200 to 299, for example 250, pass the first
            // test. The fallback here builds a typed request, so its arguments must stay in
            // constructor order.
            filterReq?.run { AdsQueries.service.batchUpdateSbKeywordBidByFilter(this) }
                ?: conditionReq?.run { AdsQueries.service.batchUpdateSbKeywordBidByCondition(this) }
                ?: AdsQueries.service.batchUpdateKeywordBidByGroup(
                    BatchUpdateBidByGroupReq(
                        groupId, bidType, bid, percent, factor
                    )
                )
        } else {
            // error throws IllegalStateException, so callers get an exception instead of a
            // Response.
            error("unexpected group type $groupType")
        }
    }
}
