/*
 * Opens the price input dialog for one target row once a suggested bid is available. The dialog
 * starts from the row's current bid. It gets the activity's presenter and a localized title, then
 * passes the bid, the suggestion and a PriceChangeNotifier to
 * PriceInputDialog.showPriceInputDialog. The notifier captures this same request, adapter and
 * holder, so a confirmed price goes back into the row that opened the dialog.
 */
package com.quadebex.ads.ui.report.target;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.dto.SpCreateTargetReq;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.ui.base.BaseActivity;
import com.quadebex.amzad.cn.R;

import app.click.PriceInputDialog;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.DecimalUtils;

import presenter.CurrencyInfo;

public final class EditPriceDialogLauncher extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final CreateTargetActivity $activity;
    public final BaseViewHolder $holder;
    public final SpCreateTargetReq $request;
    public final CreateTargetActivity.TargetAdapter adapter;

    public EditPriceDialogLauncher(CreateTargetActivity createTargetActivity, SpCreateTargetReq spCreateTargetReq, CreateTargetActivity.TargetAdapter adapter, BaseViewHolder baseViewHolder) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes a single argument,
        // the SuggestedBid.
        super(1);
        this.$activity = createTargetActivity;
        this.$request = spCreateTargetReq;
        this.adapter = adapter;
        this.$holder = baseViewHolder;
    }

    @Override
    public final Unit invoke(SuggestedBid recommend) {
        BaseActivity baseActivity = this.$activity;
        CurrencyInfo presenter = baseActivity.getPresenter();
        String string = this.$activity.getString(R.string.create_keyword_edit_price_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.create_keyword_edit_price_title)");
        String str = string;
        // A request that has no bid yet is shown as zero in the dialog instead of being passed on
        // as null; for example, a missing bid opens the dialog at 0.
        BigDecimal orZero = DecimalUtils.orZero(this.$request.getBid());
        // The suggested bid reaches the dialog unchanged.
        PriceInputDialog.showPriceInputDialog(baseActivity, presenter, str, orZero, true, recommend, new PriceChangeNotifier(this.$request, this.adapter, this.$holder));
        return Unit.INSTANCE;
    }
}
