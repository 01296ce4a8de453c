package app.report.click;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo;
import com.quadebex.ads.ui.report.target.TargetReportAdapter;
import kotlin.jvm.functions.Function1;

import java.math.BigDecimal;

/**
 * ad 报表:bid变化操作处理
 */
public final class TargetReportBidChangeHandler extends Lambda implements Function1 {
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
    public TargetReportBidChangeHandler(TargetReportAdapter adapter, SpTargetRankVo vo) {
        super(1);

        this.adapter = adapter;
        this.vo = vo;
    }


    public Object invoke(Object value) {
        BigDecimal bid = (BigDecimal) value;
        // The target id comes from the row captured at construction, so the new bid applies to
        // that row even if the dialog outlives a list change.
        this.adapter.getOnEditBid().invoke(this.vo.getTargetId(), bid);

        return Unit.INSTANCE;
    }

}
