/*
 * Caches a suggested bid for one SP keyword row in the adapter's suggestedBids map, keyed by the
 * request's keyword text at the moment the suggestion arrives. It only stores the value and
 * forwards it to nobody, unlike CreateKeywordBidStoreCallback.
 */
package com.quadebex.ads.ui.report.keyword;

import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateKeywordBidStore extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final CreateKeywordActivity.KeywordAdapter $adapter;
    public final SpCreateGroupBiddableKeywordReq $request;

    public CreateKeywordBidStore(CreateKeywordActivity.KeywordAdapter keywordAdapter, SpCreateGroupBiddableKeywordReq spCreateGroupBiddableKeywordReq) {
        super(1);
        this.$adapter = keywordAdapter;
        this.$request = spCreateGroupBiddableKeywordReq;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SuggestedBid suggestedBid) {
        invoke2(suggestedBid);
        return Unit.INSTANCE;
    }

    public final void invoke2(SuggestedBid suggestedBid) {
        HashMap hashMap;
        hashMap = this.$adapter.suggestedBids;
        // HashMap.put replaces any earlier suggestion under the same text, so rows with identical
        // keyword text share one cache entry; a null suggestion is stored as well.
        hashMap.put(this.$request.getKeywordText(), suggestedBid);
    }
}
