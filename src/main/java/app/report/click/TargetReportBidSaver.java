package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.ui.report.target.TargetReportAdapter;
import kotlin.jvm.functions.Function1;

/**
 * ad 目标报告bid保存
 */
public final class TargetReportBidSaver extends Lambda<Unit> implements Function1<SuggestedBid, Unit> {
    public final TargetReportAdapter adapter;
    public final SpTargetRankVo vo;

    /**
     * Creates our [Lambda] instance.
     *
     * @param adapter The [TargetReportAdapter] being referenced, which is needed to
     *                 invoke methods and properties on that object in the body.
     * @param vo The [SpTargetRankVo] being referenced, which is needed to
     *                 invoke the method referenced in the body.
     */
    public TargetReportBidSaver(TargetReportAdapter adapter, SpTargetRankVo vo) {
        super(1);

        this.adapter = adapter;
        this.vo = vo;
    }

    @Override
    public Unit invoke(SuggestedBid it) {
        SuggestedBid bid = (SuggestedBid) it;
        // Cached per target id, so a later bid for the same id replaces the earlier one.
        this.adapter.suggestedBids.put(this.vo.getTargetId(), bid);

        return Unit.INSTANCE;
    }
}
