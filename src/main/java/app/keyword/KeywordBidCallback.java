/*
 * Wraps a caller's bid callback so that each suggested bid fetched for one keyword row is first
 * stored in the adapter's suggestedBidsById under that keyword id and then handed on unchanged.
 */
package app.keyword;

import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordBidCallback extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final KeywordReportAdapter adapter;
    public final Function1<SuggestedBid, Unit> callback;
    public final SpKeywordRankVo keywordRank;

    public KeywordBidCallback(KeywordReportAdapter keywordReportAdapter, SpKeywordRankVo spKeywordRankVo, Function1<? super SuggestedBid, Unit> function1) {
        super(1);
        this.adapter = keywordReportAdapter;
        this.keywordRank = spKeywordRankVo;
        this.callback = (Function1<SuggestedBid, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SuggestedBid suggestedBid) {
        SuggestedBid suggestedBid2 = suggestedBid;
        // Stored before forwarding, so the callback and any later lookup by keyword id already
        // find the value in the adapter.
        this.adapter.suggestedBidsById.put(this.keywordRank.getKeywordId(), suggestedBid2);
        this.callback.invoke(suggestedBid2);
        return Unit.INSTANCE;
    }
}
