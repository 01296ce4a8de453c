package app.report.click;

import kotlin.jvm.internal.Lambda;
import app.click.PriceInputDialog;
import kotlin.Unit;
import util.DecimalUtils;
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo;
import com.quadebex.ads.repo.entity.vo.SuggestedBid;
import com.quadebex.ads.ui.base.BaseActivity;
import com.quadebex.ads.ui.report.target.TargetReportAdapter;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.functions.Function1;

/**
 * ad 目标编辑点击后操作
 */
public final class TargetReportEditPriceAction extends Lambda implements Function1 {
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
    public TargetReportEditPriceAction(TargetReportAdapter adapter, SpTargetRankVo vo) {
        super(1);

        this.adapter = adapter;
        this.vo = vo;
    }


    @Override
    public Object invoke(Object value) {
        // The suggested bid passed in is shown in the dialog alongside the current bid.
        SuggestedBid bid = (SuggestedBid) value;
        BaseActivity activity = this.adapter.activity;

        // A null current bid starts the dialog at zero. The entered value goes to
        // TargetReportBidChangeHandler for this same row.
        PriceInputDialog.showPriceInputDialog(
                activity,
                activity.getPresenter(),
                this.adapter.activity.getString(R.string.create_keyword_edit_price_title),
                DecimalUtils.orZeroDecimal(this.vo.getBid()),
                true, bid,
                new TargetReportBidChangeHandler(this.adapter, this.vo)
        );

        return Unit.INSTANCE;
    }
}
