/*
 * Handles a pick from the match-type choices of one SP keyword row. The picked index is looked up
 * in the activity's matchTypes list. When the result differs from the row's current match type,
 * the request is updated, its cached bid suggestion is removed and the row is rebound. The row
 * itself stays in the list.
 */
package com.quadebex.ads.ui.report.keyword;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateKeywordDeleteAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CreateKeywordActivity.KeywordAdapter $this_run;
    public final BaseViewHolder $viewHolder;
    public final SpCreateGroupBiddableKeywordReq $w;
    public final CreateKeywordActivity this$0;

    public CreateKeywordDeleteAction(CreateKeywordActivity createKeywordActivity, SpCreateGroupBiddableKeywordReq spCreateGroupBiddableKeywordReq, CreateKeywordActivity.KeywordAdapter keywordAdapter, BaseViewHolder baseViewHolder) {
        super(1);
        this.this$0 = createKeywordActivity;
        this.$w = spCreateGroupBiddableKeywordReq;
        this.$this_run = keywordAdapter;
        this.$viewHolder = baseViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The index must be valid for matchTypes; an out-of-range value makes List.get throw before
     * anything changes.
     */
    public final void invoke(int i) {
        List list;
        HashMap hashMap;
        list = this.this$0.matchTypes;
        String str = (String) list.get(i);
        // The comparison ignores case, so picking "EXACT" while the request holds "exact" counts
        // as no change and keeps the cached suggestion.
        if (!StringsKt.equals(str, this.$w.getMatchType(), true)) {
            this.$w.setMatchType(str);
            // a new match type invalidates the cached bid suggestion for this keyword
            hashMap = this.$this_run.suggestedBids;
            hashMap.remove(this.$w.getKeywordText());
            // getAdapterPosition gives the holder's current position, so the rebind hits this row
            // even if rows above it have moved since it was bound.
            this.$this_run.notifyItemChanged(this.$viewHolder.getAdapterPosition());
        }
    }
}
