package app.keyword

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.Response
import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq
import java.math.BigDecimal

/**
 * Sends a one-item update list with the bid; the null state leaves the keyword's state as it is.
 */
suspend fun editKeywordBid(keywordId: Long, bid: BigDecimal): Response<Int> =
    AdsQueries.updateKeywords(
        listOf(
            SpUpdateKeywordReq(
                keywordId = keywordId,
                state = null,
                bid = bid
            )
        )
    )
