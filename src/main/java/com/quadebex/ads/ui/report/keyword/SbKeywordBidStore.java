/*
 * Caches a suggested bid for one SB keyword row in the adapter's suggestedBids map, keyed by the
 * row's keyword text at the moment the suggestion arrives. It only stores the value and calls
 * nothing further, unlike SbKeywordBidStoreCallback.
 */
package com.quadebex.ads.ui.report.keyword;

import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordBidStore extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final SbCreateKeywordActivity.KeywordAdapter $adapter;
    public final SbKeywordCreationReq $w;

    public SbKeywordBidStore(SbCreateKeywordActivity.KeywordAdapter keywordAdapter, SbKeywordCreationReq sbKeywordCreationReq) {
        super(1);
        this.$adapter = keywordAdapter;
        this.$w = sbKeywordCreationReq;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SuggestedBid suggestedBid) {
        invoke2(suggestedBid);
        return Unit.INSTANCE;
    }

    public final void invoke2(SuggestedBid suggestedBid) {
        HashMap hashMap;
        hashMap = this.$adapter.suggestedBids;
        // HashMap.put overwrites an earlier entry with the same text, so rows with identical
        // keyword text share one suggestion; a null value is stored as well.
        hashMap.put(this.$w.getKeywordText(), suggestedBid);
    }
}
