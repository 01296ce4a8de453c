package click

import ads.api.AdsQueries
import app.ads.ui.DateRange
import com.quadebex.ads.repo.entity.PagedObject
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo

/** One page of the account-wide search-term ranking (GET /ads/searchTerm/all). */
suspend fun searchTermRank(dateRange: DateRange, sortMode: String, page: Int, limit: Int): Response<PagedObject<SearchTermRankVo>> =
    AdsQueries.service.listAllSearchTerms(
        AdsQueries.withDateRange(mapOf("sortMode" to sortMode, "currPage" to page, "pageSize" to limit), dateRange)
    )
