/*
 * Stores a fetched suggested bid in the adapter's bidSuggestions map under its create-target
 * request, just as SuggestedBidSaver does. It then forwards the same suggestion to a callback
 * supplied by the caller.
 */
package com.quadebex.ads.ui.report.target;

import com.quadebex.ads.repo.entity.dto.SpCreateTargetReq;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuggestedBidSaverWithCallback extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final Function1<SuggestedBid, Unit> $callback;
    public final SpCreateTargetReq $request;
    public final CreateTargetActivity.TargetAdapter adapter;

    @SuppressWarnings("unchecked")
    public SuggestedBidSaverWithCallback(CreateTargetActivity.TargetAdapter adapter, SpCreateTargetReq spCreateTargetReq, Function1<? super SuggestedBid, Unit> callback) {
        super(1);
        this.adapter = adapter;
        this.$request = spCreateTargetReq;
        // The cast narrows the wildcard type. It holds because a function that accepts any
        // supertype of SuggestedBid also accepts a SuggestedBid.
        this.$callback = (Function1<SuggestedBid, Unit>) callback;
    }

    @Override
    public final Unit invoke(SuggestedBid it) {
        Map<SpCreateTargetReq, SuggestedBid> map = this.adapter.bidSuggestions;
        SpCreateTargetReq key = this.$request;
        map.put(key, it);
        // The callback runs after the put, so code inside it that reads bidSuggestions already
        // finds the new suggestion.
        this.$callback.invoke(it);
        return Unit.INSTANCE;
    }
}
