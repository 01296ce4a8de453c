package app.report.campaign;

import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the SB campaign's bid-strategy save: only true counts as saved; the header is then
 * loaded again, which also leaves edit mode.
 */
public final class BidStrategyUpdateResultListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SbCampaignDetailActivity activity;

    public BidStrategyUpdateResultListener(SbCampaignDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean saved) {
        if (Intrinsics.areEqual(saved, (Object) true)) {
            this.activity.getPresenter().showMessage(R.string.sb_campaign_detail_bid_strategy_msg_update_succeed);
            this.activity.requestCampaignInfo();
        } else {
            this.activity.getPresenter().showMessage(R.string.sb_campaign_detail_bid_strategy_msg_update_failed);
        }
        return Unit.INSTANCE;
    }
}
