/*
 * Supplies, on demand, the bid-recommendation request for one SB keyword row by asking the adapter
 * to build it from the row's creation request. Nothing is cached here: each invoke calls
 * buildBidRecommendationReq again with the request's state at that moment.
 */
package com.quadebex.ads.ui.report.keyword;

import com.quadebex.ads.repo.entity.dto.SbBidRecommendationReq;
import com.quadebex.ads.repo.entity.dto.SbKeywordCreationReq;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordPayloadProvider extends Lambda<com.quadebex.ads.repo.entity.dto.SbBidRecommendationReq> implements Function0<SbBidRecommendationReq> {
    public final SbCreateKeywordActivity.KeywordAdapter $adapter;
    public final SbKeywordCreationReq $w;

    public SbKeywordPayloadProvider(SbCreateKeywordActivity.KeywordAdapter keywordAdapter, SbKeywordCreationReq sbKeywordCreationReq) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
        this.$adapter = keywordAdapter;
        this.$w = sbKeywordCreationReq;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SbBidRecommendationReq invoke() {
        SbBidRecommendationReq buildBidRecommendationReq;
        buildBidRecommendationReq = this.$adapter.buildBidRecommendationReq(this.$w);
        return buildBidRecommendationReq;
    }
}
