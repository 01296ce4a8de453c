/*
 * Receives the bid chosen in the price dialog for one SB keyword row, stores it on that row's
 * creation request and rewrites the row's bid label. SbKeywordEditPriceAction creates a new
 * instance for each dialog it opens and passes it to PriceInputDialog as the result callback.
 */
package com.quadebex.ads.ui.report.keyword;

import android.view.View;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq;

import app.ads.ui.FormatUtils;
import util.DecimalUtils;

import com.quadebex.amzad.cn.R;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordBidSetter extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    /**
     * Prefix text passed as the first format argument of create_keyword_bid, ahead of the
     * formatted amount.
     */
    public final String $bidText;
    /**
     * Activity used only to resolve the create_keyword_bid string resource.
     */
    public final SbCreateKeywordActivity $this_run;
    public final View $view;
    public final SbKeywordCreationReq $w;

    public SbKeywordBidSetter(SbKeywordCreationReq sbKeywordCreationReq, View view, SbCreateKeywordActivity sbCreateKeywordActivity, String str) {
        super(1);
        this.$w = sbKeywordCreationReq;
        this.$view = view;
        this.$this_run = sbCreateKeywordActivity;
        this.$bidText = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BigDecimal bigDecimal) {
        invoke2(bigDecimal);
        return Unit.INSTANCE;
    }

    public final void invoke2(BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(bigDecimal, "it");
        // The bid is set first and then read back through getBid(), so the label shows the stored
        // value after DecimalUtils.normalize and FormatUtils.formatAmountDefaults.
        this.$w.setBid(bigDecimal);
        ((TextView) this.$view.findViewById(R.id.item_create_keyword_tv_bid)).setText(this.$this_run.getString(R.string.create_keyword_bid, this.$bidText, FormatUtils.formatAmountDefaults(DecimalUtils.normalize(this.$w.getBid()), false, 1)));
    }
}
