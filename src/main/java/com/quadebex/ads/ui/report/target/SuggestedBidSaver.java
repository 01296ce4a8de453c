/*
 * Stores a fetched suggested bid in the adapter's bidSuggestions map, keyed by the create-target
 * request it belongs to. This lets the suggestion be found later per request.
 */
package com.quadebex.ads.ui.report.target;

import com.quadebex.ads.repo.entity.dto.SpCreateTargetReq;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuggestedBidSaver extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final SpCreateTargetReq $request;
    public final CreateTargetActivity.TargetAdapter adapter;

    public SuggestedBidSaver(CreateTargetActivity.TargetAdapter adapter, SpCreateTargetReq spCreateTargetReq) {
        super(1);
        this.adapter = adapter;
        this.$request = spCreateTargetReq;
    }

    @Override
    public final Unit invoke(SuggestedBid it) {
        Map<SpCreateTargetReq, SuggestedBid> map = this.adapter.bidSuggestions;
        SpCreateTargetReq key = this.$request;
        // Map.put replaces any suggestion stored earlier under an equal request key. A second
        // fetch for the same request overwrites the first.
        map.put(key, it);
        return Unit.INSTANCE;
    }
}
