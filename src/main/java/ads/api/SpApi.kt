/*
 * Declares the SP endpoints and the shared /ads paths as a Retrofit interface that extends SbApi,
 * and wraps them in AdsQueries, a singleton holding one service instance. AdsQueries gathers
 * arguments into a map, adds date-range and paging keys through withDateRange and withPaging,
 * drops null values because Retrofit refuses them in a query map, and hands the map to the
 * matching service method. Writes bypass the map and send lists, DTOs or a RequestBody as the JSON
 * body. Every call is a suspend function, so it must run inside a coroutine.
 */
package ads.api

import com.quadebex.ads.repo.entity.PagedObject
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByConditionReq
import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByFilterReq
import com.quadebex.ads.repo.entity.dto.SpCloneFilterReq
import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq
import com.quadebex.ads.repo.entity.dto.SpCreateNegativeKeywordReq
import com.quadebex.ads.repo.entity.dto.SpCreateSearchFilterReq
import com.quadebex.ads.repo.entity.dto.SpCreateTargetReq
import com.quadebex.ads.repo.entity.dto.SpListByConditionReq
import com.quadebex.ads.repo.entity.dto.SpListByFilterReq
import com.quadebex.ads.repo.entity.dto.SpTargetExpressionReq
import com.quadebex.ads.repo.entity.dto.SpUpdateBidStrategyReq
import com.quadebex.ads.repo.entity.dto.SpUpdateGroupTargetReq
import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq
import com.quadebex.ads.repo.entity.vo.AdsFlattenCampaignGroupVo
import com.quadebex.ads.repo.entity.vo.AdsSummaryVo
import com.quadebex.ads.repo.entity.vo.AggregatedSearchTermRankVo
import com.quadebex.ads.repo.entity.vo.BatchUpdateBidHistoryVo
import com.quadebex.ads.repo.entity.vo.BidRecommendationForTargetsResponse
import com.quadebex.ads.repo.entity.vo.BidRecommendationRequest
import com.quadebex.ads.repo.entity.vo.ProfileMetaVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpCampaignDetailVo
import com.quadebex.ads.repo.entity.vo.SpCampaignIndexVo
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo
import com.quadebex.ads.repo.entity.vo.SpFilterExpressionVo
import com.quadebex.ads.repo.entity.vo.SpFilterReferenceVo
import com.quadebex.ads.repo.entity.vo.SpGroupDetailVo
import com.quadebex.ads.repo.entity.vo.SpGroupGoodsVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.repo.entity.vo.SpGroupNegativeKeywordVo
import com.quadebex.ads.repo.entity.vo.SpKeywordDetailVo
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.repo.entity.vo.SpNegativeTargetVo
import com.quadebex.ads.repo.entity.vo.SpPositionalEventsVo
import com.quadebex.ads.repo.entity.vo.SpRecommendFilterVo
import com.quadebex.ads.repo.entity.vo.SpSearchFilterVo
import com.quadebex.ads.repo.entity.vo.SpSearchTermDetailVo
import com.quadebex.ads.repo.entity.vo.SpTargetDetailVo
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.ads.ui.DateRange
import app.util.mapToRequestBody
import com.quadebex.ads.repo.entity.vo.SbCampaignDailyIndexVo
import java.math.BigDecimal

/**
 * Extending SbApi makes every SpApi instance implement the SB methods as well; Kotlin tells
 * same-named methods apart by parameter list, which is how createNegativeKeywords exists both
 * here, with campaignId and groupId, and in SbApi, with only a list, on different paths.
 */
interface SpApi : SbApi {
    /**
     * Campaign event figures; the query map is passed through unchanged, so its keys must match
     * what the server reads.
     */
    @GET("/sp/campaign/events")
    suspend fun getCampaignEvents(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SpCampaignIndexVo>

    /**
     * One page of campaigns; paging keys, if any, come from the map, for example through
     * AdsQueries.withPaging.
     */
    @GET("/sp/campaign/list")
    suspend fun listCampaigns(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SpCampaignSummaryVo>>

    /**
     * Group detail keyed by the query map; the goods listing below is paged like the campaign
     * list.
     */
    @GET("/sp/group/detail")
    suspend fun getGroupDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SpGroupDetailVo>

    @GET("/sp/group/goods")
    suspend fun listGroupGoods(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SpGroupGoodsVo>>

    /**
     * Posts a list of per-target changes as JSON, unlike updateAllGroupTargets, which sends
     * everything as query parameters; AdsQueries.updateGroupTargets forwards to it.
     */
    @POST("/sp/group/updateTarget")
    suspend fun updateGroupTargets(
        @Body body: List<SpUpdateGroupTargetReq>,
    ): Response<Int>

    /**
     * The group is named in the query string and the keywords go in the JSON body, so every
     * keyword in one call lands in the same group; Retrofit writes each Long with toString, e.g.
     * campaignId 42 gives campaignId=42.
     */
    @POST("/sp/keyword/group/biddable")
    suspend fun createBiddableKeywords(
        @Query("campaignId") campaignId: Long,
        @Query("groupId") groupId: Long,
        @Body body: List<SpCreateGroupBiddableKeywordReq>,
    ): Response<Int>

    /**
     * One biddable keyword's detail, keyed by the query map.
     */
    @GET("/sp/keyword/group/biddable/detail")
    suspend fun getBiddableKeywordDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SpKeywordDetailVo>

    /**
     * Same query-plus-body split as createBiddableKeywords, on the negative-keyword path; it
     * overloads SbApi.createNegativeKeywords rather than replacing it.
     */
    @POST("/sp/keyword/group/negative")
    suspend fun createNegativeKeywords(
        @Query("campaignId") campaignId: Long,
        @Query("groupId") groupId: Long,
        @Body body: List<SpCreateNegativeKeywordReq>,
    ): Response<Int>

    /**
     * Takes a prebuilt RequestBody, so the caller fixes the JSON shape, as
     * AdsQueries.updateCampaignBudget does with mapToRequestBody.
     */
    @POST("/sp/group/updateBid")
    suspend fun updateGroupBid(
        @Body body: RequestBody,
    ): Response<Boolean>

    /**
     * AdsQueries.updateKeywords forwards to this unchanged.
     */
    @POST("/sp/keyword/group/biddable/update")
    suspend fun updateBiddableKeywords(
        @Body body: List<SpUpdateKeywordReq>,
    ): Response<Int>

    /**
     * The body is a bare JSON array of ids, e.g. [11, 12], with no group in the request, so the
     * ids alone select what is deleted.
     */
    @POST("/sp/keyword/group/negative/delete")
    suspend fun deleteNegativeKeywords(
        @Body body: List<Long>,
    ): Response<Int>

    /**
     * One target's detail, keyed by the query map.
     */
    @GET("/sp/target/detail")
    suspend fun getTargetDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SpTargetDetailVo>

    /**
     * Also posts a bare JSON array of ids, like deleteNegativeKeywords.
     */
    @POST("/sp/target/archiveNegative")
    suspend fun archiveNegativeTargets(
        @Body keywordIds: List<Long>,
    ): Response<Int>

    @POST("/sp/target/negative")
    suspend fun createNegativeTargets(
        @Query("campaignId") campaignId: Long,
        @Query("groupId") groupId: Long,
        @Body body: List<@JvmSuppressWildcards List<SpTargetExpressionReq>>,
    ): Response<Int>

    /**
     * A flat list of targets for one group, named by the two query parameters.
     */
    @POST("/sp/target")
    suspend fun createTargets(
        @Query("campaignId") campaignId: Long,
        @Query("groupId") groupId: Long,
        @Body body: List<SpCreateTargetReq>,
    ): Response<Int>

    /**
     * Takes one request object and returns one response object instead of a list.
     */
    @POST("/sp/recommend/targetBid")
    suspend fun recommendTargetBids(
        @Body body: BidRecommendationRequest
    ): Response<BidRecommendationForTargetsResponse>

    /**
     * Paged negative targets; the map should carry the paging keys.
     */
    @GET("/sp/target/negative")
    suspend fun listNegativeTargets(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SpNegativeTargetVo>>

    /**
     * Paged target report rows, the same SpTargetRankVo the targeting listings below return.
     */
    @GET("/sp/target/report")
    suspend fun listTargetReport(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SpTargetRankVo>>

    /**
     * SP counterpart of SbApi.getSbFilterReference; both read SpFilterReferenceVo.
     */
    @GET("/sp/analyze/filter/reference")
    suspend fun getFilterReference(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SpFilterReferenceVo>

    /**
     * Returns a plain list, not a page, so no paging keys apply.
     */
    @GET("/sp/analyze/filter/expressions")
    suspend fun listFilterExpressions(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<List<SpFilterExpressionVo>>

    @GET("/sp/analyze/filter/list")
    suspend fun listSearchFilters(
        @Query("groupId") groupId: Long,
        @Query("targetType") targetType: Int,
    ): Response<List<SpSearchFilterVo>>

    /**
     * Create and clone both reply with data typed Long.
     */
    @POST("/sp/analyze/filter/create")
    suspend fun createSearchFilter(
        @Body body: SpCreateSearchFilterReq,
    ): Response<Long>

    @POST("/sp/analyze/filter/clone")
    suspend fun cloneSearchFilter(
        @Body body: SpCloneFilterReq,
    ): Response<Long>

    /**
     * The body comes prebuilt and data is typed Any, so the caller gets whatever value the
     * converter yields and should not count on its type.
     */
    @POST("/sp/analyze/filter/delete")
    suspend fun deleteSearchFilter(
        @Body body: RequestBody,
    ): Response<Any>

    /**
     * Only targetType is sent; the reply is a plain list.
     */
    @GET("/sp/analyze/filter/recommend")
    suspend fun listRecommendedFilters(
        @Query("targetType") targetType: Int,
    ): Response<List<SpRecommendFilterVo>>

    /**
     * The filter variant takes SpListByFilterReq; the condition variant below pairs with
     * countTargetsByCondition, which takes the same request object to give the total.
     */
    @POST("/sp/analyze/targeting/listByFilter")
    suspend fun listTargetRanksByFilter(
        @Body body: SpListByFilterReq,
    ): Response<PagedObject<SpTargetRankVo>>

    @POST("/sp/analyze/targeting/listByCondition")
    suspend fun listTargetRanksByCondition(
        @Body body: SpListByConditionReq,
    ): Response<PagedObject<SpTargetRankVo>>

    @POST("/sp/analyze/targeting/countByCondition")
    suspend fun countTargetsByCondition(
        @Body body: SpListByConditionReq,
    ): Response<Int>

    /**
     * Unlike SbApi.updateCampaignBidStrategy, which takes a RequestBody, this posts a typed DTO.
     */
    @POST("/sp/campaign/bidding")
    suspend fun updateCampaignBidding(
        @Body body: SpUpdateBidStrategyReq,
    ): Response<Boolean>

    /**
     * Data is an Int here, while the SB budget update in SbApi returns a Boolean, so the two
     * cannot share result handling.
     */
    @POST("/sp/campaign/dailyBudget")
    suspend fun updateCampaignDailyBudget(
        @Body body: RequestBody,
    ): Response<Int>

    /**
     * The single campaignId query is always sent, as a Long cannot be null.
     */
    @GET("/sp/campaign/info")
    suspend fun getCampaignInfo(
        @Query("campaignId") campaignId: Long,
    ): Response<SpCampaignDetailVo>

    /**
     * AdsQueries.fetchPositionalEvents builds this map without null entries.
     */
    @GET("/sp/campaign/position")
    suspend fun getCampaignPositionalEvents(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SpPositionalEventsVo>

    /**
     * Group daily figures as a plain list of SpDailyEventsVo, the same row type as
     * listDailyEvents.
     */
    @GET("/sp/group/daily")
    suspend fun listGroupDailyEvents(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<List<SpDailyEventsVo>>

    /**
     * Paged biddable keyword report; the paging keys come from the map.
     */
    @GET("/sp/keyword/group/biddableReport")
    suspend fun listBiddableKeywordReport(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SpKeywordRankVo>>

    /**
     * Paged negative keywords of a group.
     */
    @GET("/sp/keyword/group/negative")
    suspend fun listGroupNegativeKeywords(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SpGroupNegativeKeywordVo>>

    /**
     * listAllSearchTerms handle /ads/searchTerm/all.
     */
    @GET("/ads/searchTerm/all")
    suspend fun listAllSearchTerms(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SearchTermRankVo>>

    /**
     * getAggregatedSearchTerms handle /ads/searchTerm/aggregation.
     */
    @GET("/ads/searchTerm/aggregation")
    suspend fun getAggregatedSearchTerms(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<AggregatedSearchTermRankVo>


    /**
     * Paged groups, keyed by the query map.
     */
    @GET("/sp/group/list")
    suspend fun listGroups(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SpGroupInfoVo>>

    /**
     * Takes a prebuilt RequestBody, like the campaign budget writes.
     */
    @POST("/ads/profile/dailyBudget")
    suspend fun updateProfileDailyBudget(
        @Body body: RequestBody,
    ): Response<Int>

    /**
     * getProfileMeta handle /ads/profile/meta.
     */
    @GET("/ads/profile/meta")
    suspend fun getProfileMeta(): Response<ProfileMetaVo>

    /**
     * Takes no paging; the reply is one summary object.
     */
    @GET("/ads/total")
    suspend fun getAdsSummary(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<AdsSummaryVo>

    /**
     * Returns the whole flattened list rather than a page.
     */
    @GET("/ads/group/flatten/v2")
    suspend fun listFlattenedCampaignGroups(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<List<AdsFlattenCampaignGroupVo>>

    /**
     * AdsQueries.fetchDailyEvents is the shown caller and builds this map.
     */
    @GET("/ads/daily")
    suspend fun listDailyEvents(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<List<SpDailyEventsVo>>

    /**
     * Keyword, search-term and target listings each come as a filter variant, a condition variant
     * and a count taking the same condition request.
     */
    @POST("/sp/analyze/keyword/listByFilter")
    suspend fun listKeywordRanksByFilter(
        @Body req: SpListByFilterReq
    ): Response<PagedObject<SpKeywordRankVo>>

    @POST("/sp/analyze/keyword/listByCondition")
    suspend fun listKeywordRanksByCondition(
        @Body req: SpListByConditionReq
    ): Response<PagedObject<SpKeywordRankVo>>

    @POST("/sp/analyze/keyword/countByCondition")
    suspend fun countKeywordsByCondition(
        @Body req: SpListByConditionReq
    ): Response<Int>

    @POST("/sp/analyze/searchTerm/listByFilter")
    suspend fun listSearchTermRanksByFilter(
        @Body req: SpListByFilterReq
    ): Response<PagedObject<SearchTermRankVo>>

    @POST("/sp/analyze/searchTerm/listByCondition")
    suspend fun listSearchTermRanksByCondition(
        @Body req: SpListByConditionReq
    ): Response<PagedObject<SearchTermRankVo>>

    /**
     * One search term's detail, keyed by the query map.
     */
    @GET("/sp/searchTerm/detail")
    suspend fun getSearchTermDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<SpSearchTermDetailVo>

    @POST("/sp/analyze/searchTerm/countByCondition")
    suspend fun countSearchTermsByCondition(
        @Body req: SpListByConditionReq
    ): Response<Int>

    /**
     * Search terms scoped by keyword, target or group share SearchTermRankVo; only the path sets
     * the scope.
     */
    @GET("/sp/searchTerm/keyword")
    suspend fun listKeywordSearchTerms(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<PagedObject<SearchTermRankVo>>

    @GET("/sp/searchTerm/target")
    suspend fun listTargetSearchTerms(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<PagedObject<SearchTermRankVo>>

    /**
     * AdsQueries.fetchSearchTermRanks calls this with groupId, date, search, sort and paging keys.
     */
    @GET("/sp/searchTerm/group")
    suspend fun listGroupSearchTerms(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<PagedObject<SearchTermRankVo>>

    /**
     * batchUpdateTargetBidByCondition handle /sp/batchUpdateBid/targetByCondition.
     */
    @POST("/sp/batchUpdateBid/targetByCondition")
    suspend fun batchUpdateTargetBidByCondition(
        @Body body: BatchUpdateBidByConditionReq,
    ): Response<Int>

    /**
     * batchUpdateTargetBidByFilter handle /sp/batchUpdateBid/targetByFilter.
     */
    @POST("/sp/batchUpdateBid/targetByFilter")
    suspend fun batchUpdateTargetBidByFilter(
        @Body body: BatchUpdateBidByFilterReq,
    ): Response<Int>

    /**
     * batchUpdateKeywordBidByCondition handle /sp/batchUpdateBid/keywordByCondition.
     */
    @POST("/sp/batchUpdateBid/keywordByCondition")
    suspend fun batchUpdateKeywordBidByCondition(
        @Body body: BatchUpdateBidByConditionReq,
    ): Response<Int>

    /**
     * batchUpdateKeywordBidByFilter handle /sp/batchUpdateBid/keywordByFilter.
     */
    @POST("/sp/batchUpdateBid/keywordByFilter")
    suspend fun batchUpdateKeywordBidByFilter(
        @Body body: BatchUpdateBidByFilterReq,
    ): Response<Int>

    /**
     * listBatchUpdateBidHistory handle /sp/batchUpdateBid/history.
     */
    @GET("/sp/batchUpdateBid/history")
    suspend fun listBatchUpdateBidHistory(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<BatchUpdateBidHistoryVo>>

    /**
     * 更新广告组下的targeting， 那部分需要设置， 那部分需要去除
     */
    @GET("/sp/group/all/updateTarget")
    suspend fun updateAllGroupTargets(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Int>

    /**
     * 更新广告组下的keyword， 那部分需要设置， 那部分需要去除
     */
    @GET("/sp/group/all/updateKeyword")
    suspend fun updateAllGroupKeywords(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Int>

}

/**
 * Holds the request builders for the SP endpoints. Each call hands the request to the service
 * and returns whatever the service returns, unchanged.
 */
object AdsQueries {

    @JvmField
    val service: SpApi = ApiClientFactory.instance.createService(SpApi::class.java)

    /**
     * Sends campaignType plus only those date fields of dateRange that are not null. A null
     * campaignType (all types) is left out: Retrofit rejects null query values.
     */
    suspend fun fetchDailyEvents(campaignType: Int?, dateRange: DateRange): Response<List<SpDailyEventsVo>> {
        // Nulls are removed before withDateRange runs, because withDateRange copies req as is and
        // only skips null date fields; e.g. campaignType null and durationType set gives a map
        // holding just durationType.
        val req = withDateRange(
            mapOf("campaignType" to campaignType).filterValues { it != null },
            dateRange
        )
        // The Response is returned as received, with no check of its code.
        return service.listDailyEvents(req)
    }

    /**
     * Builds the full map in one step instead of calling withDateRange and withPaging; currPage
     * and pageSize are Ints and so are always sent.
     */
    suspend fun fetchSearchTermRanks(
        groupId: Long, dateRange: DateRange,
        searchText: String?, sortMode: String?,
        currPage: Int, pageSize: Int,
    ): Response<PagedObject<SearchTermRankVo>> {
        // Date fields are taken from dateRange as they are; null ones (and a null search text or
        // sort) are left out, as Retrofit rejects null query values.
        val req = mapOf(
            "groupId" to groupId,
            "durationType" to dateRange.durationType,
            "startDate" to dateRange.startDate,
            "endDate" to dateRange.endDate,
            "searchText" to searchText,
            "sortMode" to sortMode,
            "currPage" to currPage,
            "pageSize" to pageSize,
        ).filterValues { it != null }
        // E.g. searchText null and sortMode set: the request carries sortMode but no searchText
        // key.
        return service.listGroupSearchTerms(req)
    }

    /**
     * Takes the date fields one by one rather than a DateRange, so callers that hold a DateRange
     * must unpack it.
     */
    suspend fun fetchPositionalEvents(
        campaignId: Long, position: Int, durationType: String?, startDate: String?, endDate: String?,
    ): Response<SpPositionalEventsVo> {
        // campaignId and position are never null and always sent; each null date argument drops
        // out of the map through filterValues.
        val req = mapOf(
            "campaignId" to campaignId,
            "position" to position,
            "durationType" to durationType,
            "startDate" to startDate,
            "endDate" to endDate,
        ).filterValues { it != null }
        // The map reaches the service without any further change.
        return service.getCampaignPositionalEvents(req)
    }

    /**
     * Pure pass-throughs: no validation, and an empty list is still sent.
     */
    suspend fun updateKeywords(reqList: List<SpUpdateKeywordReq>): Response<Int> =
        service.updateBiddableKeywords(reqList)

    suspend fun updateGroupTargets(reqList: List<SpUpdateGroupTargetReq>): Response<Int> =
        service.updateGroupTargets(reqList)

    /**
     * The SB campaign's daily figures for one placement ("ALL", "Top of Search",
     * "Other Placements") over the date range.
     */
    suspend fun fetchPositionalData(campaignId: Long, placement: String, dateRange: DateRange): Response<SbCampaignDailyIndexVo> =
        service.getSbCampaignDaily(
            withDateRange(mapOf("campaignId" to campaignId, "placement" to placement), dateRange)
        )

    /** The SB campaign's figures over all placements; the same request as fetchPositionalData. */
    suspend fun fetchSbCampaignInfo(campaignId: Long, placement: String, dateRange: DateRange): Response<SbCampaignDailyIndexVo> =
        fetchPositionalData(campaignId, "ALL", dateRange)

    /** Sets an SB campaign's daily budget: JSON {campaignId, budget}. */
    suspend fun updateCampaignBudget(campaignId: Long, budget: BigDecimal): Response<Boolean> =
        service.updateCampaignBudget(
            mapToRequestBody(mapOf<String, Any>("campaignId" to campaignId, "budget" to budget))
        )

    /**
     * Copies req and adds only the non-null date fields of dateRange; it never removes keys, so
     * nulls already in req stay and must be filtered before the map reaches Retrofit.
     */
    fun withDateRange(req: Map<String, *>, dateRange: DateRange): Map<String, Any?> {
        // The copy keeps the caller's map unchanged, even though the map is read-only.
        val mutableMap: MutableMap<String, Any?> = req.toMutableMap()
        // A non-null value replaces any same-named key in req, while a null one leaves req's value
        // in place; e.g. req startDate A with dateRange startDate null keeps A.
        dateRange.durationType?.let { mutableMap["durationType"] = it }
        dateRange.startDate?.let { mutableMap["startDate"] = it }
        dateRange.endDate?.let { mutableMap["endDate"] = it }
        return mutableMap
    }

    /**
     * Both paging keys are always written, replacing any paging values in req.
     */
    fun withPaging(req: Map<String, *>, currPage: Int, pageSize: Int): Map<String, Any?> {
        // Copies req the same way, then sets both paging keys; e.g. req currPage 1 with
        // withPaging(req, 3, 20) gives currPage 3 and pageSize 20.
        val mutableMap: MutableMap<String, Any?> = req.toMutableMap()
        mutableMap["currPage"] = currPage
        mutableMap["pageSize"] = pageSize
        return mutableMap
    }
}
