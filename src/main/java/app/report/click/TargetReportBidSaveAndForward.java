package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.ui.report.target.TargetReportAdapter;
import kotlin.jvm.functions.Function1;

/**
 * ad报告：bid保存和转发
 */
public final class TargetReportBidSaveAndForward extends Lambda implements Function1 {
    public final TargetReportAdapter adapter;
    public final SpTargetRankVo vo;
    public final Function1<SuggestedBid, Unit> onBid;

    /**
     * Creates our [Lambda] instance.
     *
     * @param adapter The [TargetReportAdapter] being referenced, which is needed to
     *                 invoke methods and properties on that object in the body.
     * @param vo The [SpTargetRankVo] being referenced, which is needed to
     *                 invoke the method referenced in the body.
     * @param onBid The function being referenced, which is needed to
     *                 invoke the method referenced in the body.
     */
    public TargetReportBidSaveAndForward(TargetReportAdapter adapter, SpTargetRankVo vo,
                                         Function1<? super SuggestedBid, Unit> onBid) {
        super(1);

        this.adapter = adapter;
        this.vo = vo;
        // The cast only narrows the declared type, and invoke only ever passes a SuggestedBid.
        this.onBid = (Function1<SuggestedBid, Unit>) onBid;
    }

    @Override
    public Object invoke(Object it) {
        SuggestedBid bid = (SuggestedBid) it;
        // Cached per target id before forwarding, so the callback runs after the cache already
        // holds this bid. A later bid for the same id replaces it.
        this.adapter.suggestedBids.put(this.vo.getTargetId(), bid);
        this.onBid.invoke(bid);

        return Unit.INSTANCE;
    }
}
