/*
 * Stores a suggested bid in the adapter's suggestedBidsById under the keyword id of the row
 * captured at construction and forwards it nowhere; KeywordBidCallback does the same store and
 * then also calls a follow-up callback.
 */
package app.keyword;

import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordBidUpdater extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final KeywordReportAdapter adapter;
    public final SpKeywordRankVo keywordRank;

    public KeywordBidUpdater(KeywordReportAdapter keywordReportAdapter, SpKeywordRankVo spKeywordRankVo) {
        super(1);
        this.adapter = keywordReportAdapter;
        this.keywordRank = spKeywordRankVo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SuggestedBid suggestedBid) {
        this.adapter.suggestedBidsById.put(this.keywordRank.getKeywordId(), suggestedBid);
        return Unit.INSTANCE;
    }
}
