/*
 * Defers building the bid recommendation request for one keyword row. The adapter's
 * buildBidRecommendationReq runs each time this function is invoked, not when it is created, so
 * the request reflects the adapter and row state at that moment.
 */
package app.keyword;

import com.quadebex.ads.repo.entity.dto.SbBidRecommendationReq;
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordBidLoader extends Lambda<com.quadebex.ads.repo.entity.dto.SbBidRecommendationReq> implements Function0<SbBidRecommendationReq> {
    public final SbKeywordReportAdapter adapter;
    public final SpKeywordRankVo keywordRank;

    public SbKeywordBidLoader(SbKeywordReportAdapter sbKeywordReportAdapter, SpKeywordRankVo spKeywordRankVo) {
        super(0);
        this.adapter = sbKeywordReportAdapter;
        this.keywordRank = spKeywordRankVo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SbBidRecommendationReq invoke() {
        return this.adapter.buildBidRecommendationReq(this.keywordRank);
    }
}
