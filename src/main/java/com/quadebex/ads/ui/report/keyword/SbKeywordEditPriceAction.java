/*
 * Opens the price-input dialog for one SB keyword row, prefilled with the request's current bid
 * and the given suggested bid. The dialog reports its result to a new SbKeywordBidSetter built
 * from the same request, row view and label text. That setter stores the bid and refreshes the
 * label, so this class only starts the edit.
 */
package com.quadebex.ads.ui.report.keyword;

import android.view.View;

import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.ui.base.BaseActivity;

import app.click.PriceInputDialog;
import presenter.CurrencyInfo;
import util.DecimalUtils;

import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordEditPriceAction extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final String $bidText;
    public final SbCreateKeywordActivity this$0;
    public final View $view;
    public final SbKeywordCreationReq $w;

    public SbKeywordEditPriceAction(SbCreateKeywordActivity sbCreateKeywordActivity, SbKeywordCreationReq sbKeywordCreationReq, View view, String str) {
        super(1);
        this.this$0 = sbCreateKeywordActivity;
        this.$w = sbKeywordCreationReq;
        this.$view = view;
        this.$bidText = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SuggestedBid suggestedBid) {
        invoke2(suggestedBid);
        return Unit.INSTANCE;
    }

    /**
     * The activity serves both as the dialog's host and as the source of the currency presenter
     * from getPresenter().
     */
    public final void invoke2(SuggestedBid suggestedBid) {
        BaseActivity sbCreateKeywordActivity = this.this$0;
        CurrencyInfo presenter = sbCreateKeywordActivity.getPresenter();
        String string = this.this$0.getString(R.string.create_keyword_edit_price_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.create_keyword_edit_price_title)");
        // The current bid is passed through DecimalUtils.normalizeAmount before prefilling the
        // dialog, while the true flag and the suggestion are passed unchanged.
        PriceInputDialog.showPriceInputDialog(sbCreateKeywordActivity, presenter, string, DecimalUtils.normalizeAmount(this.$w.getBid()), true, suggestedBid, new SbKeywordBidSetter(this.$w, this.$view, this.this$0, this.$bidText));
    }
}
