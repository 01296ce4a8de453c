/*
 * Receives the price confirmed in the price dialog and stores it as the bid on the captured
 * create-target request. It then asks the adapter to rebind the row where the captured holder
 * currently sits.
 */
package com.quadebex.ads.ui.report.target;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.dto.SpCreateTargetReq;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PriceChangeNotifier extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    public final BaseViewHolder $holder;
    public final SpCreateTargetReq $request;
    public final CreateTargetActivity.TargetAdapter adapter;

    public PriceChangeNotifier(SpCreateTargetReq spCreateTargetReq, CreateTargetActivity.TargetAdapter adapter, BaseViewHolder baseViewHolder) {
        super(1);
        this.$request = spCreateTargetReq;
        this.adapter = adapter;
        this.$holder = baseViewHolder;
    }

    @Override
    public final Unit invoke(BigDecimal it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The bid is set before notifying, so the rebind that follows can already read the new
        // value.
        this.$request.setBid(it);
        // The position is read when the price arrives, not when the dialog opened, so the row that
        // gets refreshed is the holder's current row.
        this.adapter.notifyItemChanged(this.$holder.getAdapterPosition());
        return Unit.INSTANCE;
    }
}
