/*
 * Stores a fetched suggested bid in the SP keyword adapter's suggestedBids cache, then forwards
 * the same value to a wrapped callback. Because the cache write comes first, the callback already
 * finds the suggestion under the row's keyword text when it runs.
 */
package com.quadebex.ads.ui.report.keyword;

import com.quadebex.ads.repo.entity.dto.SpCreateGroupBiddableKeywordReq;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateKeywordBidStoreCallback extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    /**
     * The constructor accepts a Function1 over any supertype of SuggestedBid and casts it; the
     * cast holds because it is only ever invoked with a SuggestedBid.
     */
    public final Function1<SuggestedBid, Unit> $callback;
    public final CreateKeywordActivity.KeywordAdapter $adapter;
    public final SpCreateGroupBiddableKeywordReq $request;

    public CreateKeywordBidStoreCallback(CreateKeywordActivity.KeywordAdapter keywordAdapter, SpCreateGroupBiddableKeywordReq spCreateGroupBiddableKeywordReq, Function1<? super SuggestedBid, Unit> function1) {
        super(1);
        this.$adapter = keywordAdapter;
        this.$request = spCreateGroupBiddableKeywordReq;
        this.$callback = (Function1<SuggestedBid, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SuggestedBid suggestedBid) {
        invoke2(suggestedBid);
        return Unit.INSTANCE;
    }

    public final void invoke2(SuggestedBid suggestedBid) {
        HashMap hashMap;
        hashMap = this.$adapter.suggestedBids;
        // The key is the keyword text read now, so an entry written before a later text edit stays
        // under the older text.
        hashMap.put(this.$request.getKeywordText(), suggestedBid);
        this.$callback.invoke(suggestedBid);
    }
}
