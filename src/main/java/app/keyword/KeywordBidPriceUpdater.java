/*
 * Takes the bid entered in the price dialog and sends it as a bid edit for one keyword, with a
 * loading indicator shown while the request runs. On success KeywordBatchUpdateResult reports the
 * updated count and invalidates the adapter's data; failures go to the default error handler.
 */
package app.keyword;

import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class KeywordBidPriceUpdater extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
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
        // The keyword id is read from the row captured at construction, not from the dialog, so
        // the edit targets that row's keyword.
        NetworkObservationKt.observeWithLoading(KeywordRequestsKt.editKeywordBidLiveData(keywordReportAdapter.activity, keywordId, bigDecimal2), keywordReportAdapter.activity, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new KeywordBatchUpdateResult(keywordReportAdapter));
        return Unit.INSTANCE;
    }
}
