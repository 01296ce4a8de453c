/*
 * Applies an edited text to one SB negative-keyword row by storing the new text on the row's
 * creation request and asking the adapter to rebind that row. It receives both the previous and
 * the new text but uses only the new one.
 */
package com.quadebex.ads.ui.report.keyword;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.dto.SbNegativeKeywordCreationReq;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbNegativeKeywordTextListener extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final BaseViewHolder $holder;
    public final SbNegativeKeywordCreationReq $request;
    public final SbCreateNegativeKeywordActivity.NegativeKeywordAdapter this$0;

    public SbNegativeKeywordTextListener(SbNegativeKeywordCreationReq sbNegativeKeywordCreationReq, SbCreateNegativeKeywordActivity.NegativeKeywordAdapter negativeKeywordAdapter, BaseViewHolder baseViewHolder) {
        super(2);
        this.$request = sbNegativeKeywordCreationReq;
        this.this$0 = negativeKeywordAdapter;
        this.$holder = baseViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(String oldText, String str) {
        invoke2(oldText, str);
        return Unit.INSTANCE;
    }

    public final void invoke2(String oldText, String str) {
        // The previous text is only checked for null and is otherwise ignored.
        Intrinsics.checkNotNullParameter(oldText, "$noName_0");
        Intrinsics.checkNotNullParameter(str, "newText");
        this.$request.setKeywordText(str);
        SbCreateNegativeKeywordActivity.NegativeKeywordAdapter negativeKeywordAdapter = this.this$0;
        BaseViewHolder baseViewHolder = this.$holder;
        // Rebinding by the holder's current adapter position refreshes this row even if its index
        // has changed since binding.
        negativeKeywordAdapter.notifyItemChanged(baseViewHolder.getAdapterPosition());
    }
}
