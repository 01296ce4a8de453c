/*
 * Opens the bid edit dialog for one keyword row once its suggested bid is known. The dialog starts
 * from the row's normalized current bid and shows the suggested bid. The value the user confirms
 * goes to KeywordBidPriceUpdater, which sends the edit and later invalidates the list.
 */
package app.keyword;

import app.click.PriceInputDialog;
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.ui.base.BaseActivity;
import com.quadebex.ads.ui.report.keyword.KeywordReportAdapter;
import com.quadebex.amzad.cn.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.DecimalUtils;
import presenter.CurrencyInfo;

public final class KeywordEditPriceDialog extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final KeywordReportAdapter adapter;
    public final SpKeywordRankVo keywordRank;

    public KeywordEditPriceDialog(KeywordReportAdapter keywordReportAdapter, SpKeywordRankVo spKeywordRankVo) {
        super(1);
        this.adapter = keywordReportAdapter;
        this.keywordRank = spKeywordRankVo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SuggestedBid suggestedBid) {
        SuggestedBid suggestedBid2 = suggestedBid;
        BaseActivity baseActivity = this.adapter.activity;
        CurrencyInfo presenter = baseActivity.getPresenter();
        String string = this.adapter.activity.getString(R.string.create_keyword_edit_price_title);
        // The current bid goes through DecimalUtils.normalizePrice before it is shown, and the
        // same adapter and row are passed on so that the edit targets this keyword.
        PriceInputDialog.showPriceInputDialog(baseActivity, presenter, string, DecimalUtils.normalizePrice(this.keywordRank.getBid()), true, suggestedBid2, new KeywordBidPriceUpdater(this.adapter, this.keywordRank));
        return Unit.INSTANCE;
    }
}
