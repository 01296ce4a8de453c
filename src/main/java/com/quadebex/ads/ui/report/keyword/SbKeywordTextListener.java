/*
 * Applies an edited keyword text to one SB keyword row by writing it into the row's creation
 * request and asking the adapter to rebind that row. Any suggestion in suggestedBids stored under
 * the previous text is left where it is.
 */
package com.quadebex.ads.ui.report.keyword;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordTextListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final BaseViewHolder $holder;
    public final SbKeywordCreationReq $request;
    public final SbCreateKeywordActivity.KeywordAdapter this$0;

    public SbKeywordTextListener(SbKeywordCreationReq sbKeywordCreationReq, SbCreateKeywordActivity.KeywordAdapter keywordAdapter, BaseViewHolder baseViewHolder) {
        super(1);
        this.$request = sbKeywordCreationReq;
        this.this$0 = keywordAdapter;
        this.$holder = baseViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        invoke2(str);
        return Unit.INSTANCE;
    }

    public final void invoke2(String str) {
        // A null text throws here before the request is changed.
        Intrinsics.checkNotNullParameter(str, "it");
        this.$request.setKeywordText(str);
        SbCreateKeywordActivity.KeywordAdapter keywordAdapter = this.this$0;
        BaseViewHolder baseViewHolder = this.$holder;
        // The holder's current adapter position is used, so the right row is rebound even after
        // other rows moved.
        keywordAdapter.notifyItemChanged(baseViewHolder.getAdapterPosition());
    }
}
