/*
 * Stores a suggested bid for one keyword row in the Sb keyword adapter's suggestedBids, keyed by
 * the row's keyword id, and does nothing further; SbKeywordBidCallback performs the same store and
 * then also forwards the bid.
 */
package app.keyword;

import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordBidUpdater extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final SbKeywordReportAdapter adapter;
    public final SpKeywordRankVo keywordRank;

    public SbKeywordBidUpdater(SbKeywordReportAdapter sbKeywordReportAdapter, SpKeywordRankVo spKeywordRankVo) {
        super(1);
        this.adapter = sbKeywordReportAdapter;
        this.keywordRank = spKeywordRankVo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SuggestedBid suggestedBid) {
        this.adapter.suggestedBids.put(this.keywordRank.getKeywordId(), suggestedBid);
        return Unit.INSTANCE;
    }
}
