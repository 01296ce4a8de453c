/*
 * Applies an edited keyword text to one SP keyword row by writing it into the row's create-keyword
 * request and asking the adapter to rebind that row. The adapter's suggestedBids cache is keyed by
 * keyword text, and this listener leaves any entry stored under the old text in place.
 */
package com.quadebex.ads.ui.report.keyword;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateKeywordTextListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final BaseViewHolder $holder;
    public final SpCreateGroupBiddableKeywordReq $request;
    public final CreateKeywordActivity.KeywordAdapter this$0;

    public CreateKeywordTextListener(SpCreateGroupBiddableKeywordReq spCreateGroupBiddableKeywordReq, CreateKeywordActivity.KeywordAdapter keywordAdapter, BaseViewHolder baseViewHolder) {
        super(1);
        this.$request = spCreateGroupBiddableKeywordReq;
        this.this$0 = keywordAdapter;
        this.$holder = baseViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        invoke2(str);
        return Unit.INSTANCE;
    }

    public final void invoke2(String str) {
        // A null text throws here before the request is touched.
        Intrinsics.checkNotNullParameter(str, "it");
        this.$request.setKeywordText(str);
        CreateKeywordActivity.KeywordAdapter keywordAdapter = this.this$0;
        BaseViewHolder baseViewHolder = this.$holder;
        // The holder's current adapter position is used, so the rebind targets this row even after
        // other rows were inserted or removed.
        keywordAdapter.notifyItemChanged(baseViewHolder.getAdapterPosition());
    }
}
