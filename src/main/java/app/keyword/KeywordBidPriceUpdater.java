package app.keyword;

import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

/**
 * Receives the price confirmed in the edit dialog and sends a bid update for this one keyword.
 */
public final class KeywordBidPriceUpdater extends Lambda implements Function1<BigDecimal, Unit> {
    public final KeywordReportAdapter adapter;
    public final SpKeywordRankVo keywordRank;

    public KeywordBidPriceUpdater(KeywordReportAdapter keywordReportAdapter, SpKeywordRankVo spKeywordRankVo) {
        super(1);
        this.adapter = keywordReportAdapter;
        this.keywordRank = spKeywordRankVo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(BigDecimal bigDecimal) {
        BigDecimal bigDecimal2 = bigDecimal;
        KeywordReportAdapter keywordReportAdapter = this.adapter;
        long keywordId = this.keywordRank.getKeywordId();
        // The request is tied to the adapter's activity. KeywordBatchUpdateResult handles the
        // result by showing a message and invalidating the list.
        NetworkObservationKt.observeWithLoadingDefaults$default(NetworkObservationKt.requestLiveData(keywordReportAdapter.activity, new KeywordBidUpdateRequest(keywordId, bigDecimal2, null)), keywordReportAdapter.activity, 0, null, new KeywordBatchUpdateResult(keywordReportAdapter), 6);
        return Unit.INSTANCE;
    }
}
