package app.keyword

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq
import java.math.BigDecimal

/**
 * Sends a one-item update list whose state is always enabled alongside the bid.
 */
suspend fun editKeywordBid(keywordId: Long, bid: BigDecimal): Response<Int> =
    AdsQueries.updateKeywords(
        listOf(
            SpUpdateKeywordReq(
                keywordId = keywordId,
                state = "enabled",
                bid = bid
            )
        )
    )
