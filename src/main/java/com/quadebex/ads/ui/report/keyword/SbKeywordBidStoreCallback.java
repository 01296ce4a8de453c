/*
 * Stores a fetched suggested bid in the SB keyword adapter's suggestedBids cache, then forwards
 * the same value to a wrapped callback. The write happens before the forward, so the callback can
 * already read the suggestion from the cache.
 */
package com.quadebex.ads.ui.report.keyword;

import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordBidStoreCallback extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    /**
     * The constructor takes a Function1 over any supertype of SuggestedBid and casts it; this
     * holds because only SuggestedBid values are ever passed in.
     */
    public final Function1<SuggestedBid, Unit> $callback;
    public final SbCreateKeywordActivity.KeywordAdapter $this_run;
    public final SbKeywordCreationReq $w;

    public SbKeywordBidStoreCallback(SbCreateKeywordActivity.KeywordAdapter keywordAdapter, SbKeywordCreationReq sbKeywordCreationReq, Function1<? super SuggestedBid, Unit> function1) {
        super(1);
        this.$this_run = keywordAdapter;
        this.$w = sbKeywordCreationReq;
        this.$callback = (Function1<SuggestedBid, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SuggestedBid suggestedBid) {
        invoke2(suggestedBid);
        return Unit.INSTANCE;
    }

    public final void invoke2(SuggestedBid suggestedBid) {
        HashMap hashMap;
        hashMap = this.$this_run.suggestedBids;
        // The key is the keyword text read now, so an entry written before a later text edit stays
        // under the older text.
        hashMap.put(this.$w.getKeywordText(), suggestedBid);
        this.$callback.invoke(suggestedBid);
    }
}
