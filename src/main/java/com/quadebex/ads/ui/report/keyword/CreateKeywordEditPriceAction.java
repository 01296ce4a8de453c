/*
 * Opens the price-input dialog for one SP keyword row and seeds it with the request's current bid
 * and the given suggested bid. The dialog's result goes to a new CreateKeywordBidSetter built from
 * the same request, row view and label text. That setter stores the picked bid and refreshes the
 * row's label, so this class only starts the edit.
 */
package com.quadebex.ads.ui.report.keyword;

import android.view.View;

import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq;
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

public final class CreateKeywordEditPriceAction extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final String $bidText;
    public final CreateKeywordActivity this$0;
    public final View $view;
    public final SpCreateGroupBiddableKeywordReq $request;

    public CreateKeywordEditPriceAction(CreateKeywordActivity createKeywordActivity, SpCreateGroupBiddableKeywordReq spCreateGroupBiddableKeywordReq, View view, String str) {
        super(1);
        this.this$0 = createKeywordActivity;
        this.$request = spCreateGroupBiddableKeywordReq;
        this.$view = view;
        this.$bidText = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SuggestedBid suggestedBid) {
        invoke2(suggestedBid);
        return Unit.INSTANCE;
    }

    /**
     * The activity is both the dialog's host and the source of the currency presenter returned by
     * getPresenter().
     */
    public final void invoke2(SuggestedBid suggestedBid) {
        BaseActivity createKeywordActivity = this.this$0;
        CurrencyInfo presenter = createKeywordActivity.getPresenter();
        String string = this.this$0.getString(R.string.create_keyword_edit_price_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.create_keyword_edit_price_title)");
        // The current bid is passed through DecimalUtils.normalizeAmount before it prefills the
        // dialog. The true flag and the suggestion are handed over unchanged.
        PriceInputDialog.showPriceInputDialog(createKeywordActivity, presenter, string, DecimalUtils.normalizeAmount(this.$request.getBid()), true, suggestedBid, new CreateKeywordBidSetter(this.$request, this.$view, this.this$0, this.$bidText));
    }
}
