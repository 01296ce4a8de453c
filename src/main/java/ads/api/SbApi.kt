/*
 * Declares the Retrofit endpoints for the SB side: each suspend method maps one HTTP path to a
 * call whose JSON reply is read into the project's Response wrapper, often around a PagedObject
 * page. Reads take a free-form query map, while writes post a typed DTO, a list of DTOs or a raw
 * RequestBody. SpApi extends this interface, so the single service held by AdsQueries reaches
 * these paths too. Every path starts with a slash, which Retrofit resolves against the host root
 * of the base URL, dropping any path segments the base URL carries.
 */
package ads.api

import com.quadebex.ads.repo.entity.PagedObject
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByConditionReq
import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByFilterReq
import com.quadebex.ads.repo.entity.dto.BatchUpdateBidByGroupReq
import com.quadebex.ads.repo.entity.dto.SbBidRecommendationReq
import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq
import com.quadebex.ads.repo.entity.dto.SbKeywordUpdateBidReq
import com.quadebex.ads.repo.entity.dto.SbKeywordUpdateStateReq
import com.quadebex.ads.repo.entity.dto.SbNegativeKeywordCreationReq
import com.quadebex.ads.repo.entity.dto.SbNegativeKeywordUpdateReq
import com.quadebex.ads.repo.entity.dto.SpListByConditionReq
import com.quadebex.ads.repo.entity.dto.SpListByFilterReq
import com.quadebex.ads.repo.entity.vo.BatchUpdateBidHistoryVo
import com.quadebex.ads.repo.entity.vo.SbBidRecommendationVo
import com.quadebex.ads.repo.entity.vo.SbCampaignDailyIndexVo
import com.quadebex.ads.repo.entity.vo.SbCampaignDetailVo
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SbKeywordDetailVo
import com.quadebex.ads.repo.entity.vo.SbNegativeKeywordVo
import com.quadebex.ads.repo.entity.vo.SbSearchTermDetailVo
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo
import com.quadebex.ads.repo.entity.vo.SpFilterReferenceVo
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Holds no state; Retrofit builds the implementation at runtime from the annotations, so the path,
 * HTTP verb and parameter annotations are the whole contract, and renaming a Kotlin method changes
 * nothing on the wire.
 */
interface SbApi{
    @GET("/sb/campaign/daily")
    suspend fun getSbCampaignDaily(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SbCampaignDailyIndexVo>

    /**
     * listSbCampaigns handle /sb/campaign/list.
     */
    @GET("/sb/campaign/list")
    suspend fun listSbCampaigns(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SbCampaignSummaryVo>>

    /**
     * Same query-map shape as the daily call; the keys the server reads are not fixed by this
     * signature, so a misspelled key is sent as is rather than caught at compile time.
     */
    @GET("/sb/campaign/detail")
    suspend fun getCampaignDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SbCampaignDetailVo>

    /**
     * The whole list goes out as one JSON array, and data stays a raw JsonElement because its
     * shape depends on the reply code, so the caller must check code before converting data.
     */
    @POST("/sb/keyword")
    suspend fun createKeywords(
        @Body body: List<SbKeywordCreationReq>,
        // data is the created count, or with code 24006 (the group's keyword limit) a SbKeywordCountVo
    ): Response<com.google.gson.JsonElement?>

    /**
     * Takes a list, so one request can change many keywords' bids; an empty list is still posted
     * as an empty JSON array.
     */
    @POST("/sb/keyword/bid")
    suspend fun updateSbKeywordBids(
        @Body body: List<SbKeywordUpdateBidReq>,
    ): Response<Int>

    /**
     * Same shape as the bid update: one list, one request, data read as an Int.
     */
    @POST("/sb/keyword/state")
    suspend fun updateSbKeywordStates(
        @Body body: List<SbKeywordUpdateStateReq>,
    ): Response<Int>

    /**
     * Report rows reuse SpKeywordRankVo, the row type of the SP keyword listings, so a field
     * change there affects both ad types.
     */
    @GET("/sb/keyword/report")
    suspend fun listSbKeywordReport(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SpKeywordRankVo>>


    /**
     * 批量更新关键词出价
     */
    @POST("/sb/batchUpdateBid/keywordByCondition")
    suspend fun batchUpdateSbKeywordBidByCondition(
        @Body body: BatchUpdateBidByConditionReq,
    ): Response<Int>


    /**
     * 批量更新关键词出价
     */
    @POST("/sb/batchUpdateBid/keywordByFilter")
    suspend fun batchUpdateSbKeywordBidByFilter(
        @Body body: BatchUpdateBidByFilterReq,
    ): Response<Int>


    /**
     * 创建否定关键词
     */
    @POST("/sb/negativeKeyword")
    suspend fun createNegativeKeywords(
        @Body body: List<SbNegativeKeywordCreationReq>,
    ): Response<Int>

    /**
     * 获取搜索词（关键词级）
     */
    @GET("/sb/searchTerm/keyword")
    suspend fun listSbKeywordSearchTerms(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SearchTermRankVo>>

    /**
     * Campaign-level twin of listSbKeywordSearchTerms with the same reply type; only the path and
     * the query map decide the scope.
     */
    @GET("/sb/searchTerm/campaign")
    suspend fun listSbCampaignSearchTerms(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SearchTermRankVo>>

    /**
     * campaign的预算的更新
     */
    @POST("/sb/campaign/budget")
    suspend fun updateCampaignBudget(
        @Body body: RequestBody,
    ): Response<Boolean>

    /**
     * One keyword's detail, chosen by whatever keys the query map holds.
     */
    @GET("/sb/keyword/detail")
    suspend fun getSbKeywordDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SbKeywordDetailVo>

    /**
     * The filter and condition variants share their request types with the SP listings in SpApi;
     * only the path tells the server which ad type to query.
     */
    @POST("/sb/keyword/listByFilter")
    suspend fun listSbKeywordRanksByFilter(
        @Body body: SpListByFilterReq,
    ): Response<PagedObject<SpKeywordRankVo>>

    /**
     * countSbKeywordsByCondition takes the same SpListByConditionReq, so one request object can
     * fetch a page here and the matching total there.
     */
    @POST("/sb/keyword/listByCondition")
    suspend fun listSbKeywordRanksByCondition(
        @Body body: SpListByConditionReq,
    ): Response<PagedObject<SpKeywordRankVo>>

    /**
     * 更新否定关键词
     */
    @POST("/sb/negativeKeyword/update")
    suspend fun updateSbNegativeKeywords(
        @Body body: List<SbNegativeKeywordUpdateReq>,
    ): Response<Int>
/**
 * batchUpdateKeywordBidByGroup handle /sb/batchUpdateBid/keywordByGroup.
 */
@POST("/sb/batchUpdateBid/keywordByGroup")
suspend fun batchUpdateKeywordBidByGroup(
    @Body body: BatchUpdateBidByGroupReq,
): Response<Int>
    /**
     * listNegativeKeywords handle /sb/negativeKeyword.
     */
    @GET("/sb/negativeKeyword")
    suspend fun listNegativeKeywords(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<SbNegativeKeywordVo>>


    /**
     * listSbSearchTermRanksByCondition handle /sb/searchTerm/listByCondition.
     */
    @POST("/sb/searchTerm/listByCondition")
    suspend fun listSbSearchTermRanksByCondition(
        @Body body: SpListByConditionReq,
    ): Response<PagedObject<SearchTermRankVo>>

    /**
     * listSbSearchTermRanksByFilter handle /sb/searchTerm/listByFilter.
     */
    @POST("/sb/searchTerm/listByFilter")
    suspend fun listSbSearchTermRanksByFilter(
        @Body body: SpListByFilterReq,
    ): Response<PagedObject<SearchTermRankVo>>

    /**
     * One search term's detail, keyed by the query map like the other detail reads.
     */
    @GET("/sb/searchTerm/detail")
    suspend fun getSbSearchTermDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SbSearchTermDetailVo>

    /**
     * Takes a single request object yet returns a list, one SbBidRecommendationVo per entry in the
     * server's reply.
     */
    @POST("/sb/recommendation/bid")
    suspend fun recommendSbBids(
        @Body body: SbBidRecommendationReq,
    ): Response<List<SbBidRecommendationVo>>

    /**
     * listSbBatchUpdateBidHistory handle /sb/batchUpdateBid/history.
     */
    @GET("/sb/batchUpdateBid/history")
    suspend fun listSbBatchUpdateBidHistory(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<PagedObject<BatchUpdateBidHistoryVo>>

    /**
     * getSbFilterReference handle /sb/recommendation/filterReference.
     */
    @GET("/sb/recommendation/filterReference")
    suspend fun getSbFilterReference(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<SpFilterReferenceVo>

    /**
     * countSbKeywordsByCondition handle /sb/keyword/countByCondition.
     */
    @POST("/sb/keyword/countByCondition")
    suspend fun countSbKeywordsByCondition(
        @Body body: SpListByConditionReq,
    ): Response<Int>

    /**
     * countSbTargetsByCondition handle /sb/target/countByCondition.
     */
    @POST("/sb/target/countByCondition")
    suspend fun countSbTargetsByCondition(
        @Body body: SpListByConditionReq,
    ): Response<Int>

    /**
     * countSbSearchTermsByCondition handle /sb/searchTerm/countByCondition.
     */
    @POST("/sb/searchTerm/countByCondition")
    suspend fun countSbSearchTermsByCondition(
        @Body body: SpListByConditionReq,
    ): Response<Int>

    /**
     * updateCampaignBidStrategy handle /sb/campaign/bidStrategy.
     */
    @POST("/sb/campaign/bidStrategy")
    suspend fun updateCampaignBidStrategy(
        @Body body: RequestBody,
    ): Response<Boolean>
}
