/*
 * Updates one keyword's bid. Invoking it from a coroutine sends a one-item list built from rank's
 * keyword id, the adapter's campaign id and main group id, and the new bid.
 */
package app.keyword

import ads.api.AdsQueries
import com.quadebex.ads.repo.entity.dto.SbKeywordUpdateBidReq
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter
import java.math.BigDecimal

class SbBidUpdateCoroutine(private val adapter: SbKeywordReportAdapter, private val rank: SpKeywordRankVo, private val bid: BigDecimal)   {
    suspend operator fun invoke() =
        AdsQueries.service.updateSbKeywordBids(listOf(SbKeywordUpdateBidReq(rank.keywordId, adapter.sbCampaignInfo.id, adapter.sbCampaignInfo.neMainGroupId, bid)))
}
