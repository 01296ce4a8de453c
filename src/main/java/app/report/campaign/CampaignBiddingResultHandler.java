/*
 * Receives the Boolean result of the bid-strategy save from the bidding page. When it is exactly
 * true, this shows the success message, sets the result code to RESULT_OK (-1) and closes the
 * activity.
 */
package app.report.campaign;

import com.quadebex.ads.ui.report.campaign.CampaignBiddingActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignBiddingResultHandler extends Lambda implements Function1 {
    public final CampaignBiddingActivity $activity;

    public CampaignBiddingResultHandler(CampaignBiddingActivity $receiver) {
        super(1);
        this.$activity = $receiver;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean it) {
        // Comparing with true treats both false and null as failure; in those cases the page stays
        // open and nothing is shown here.
        if (Intrinsics.areEqual((Object) it, (Object) true)) {
            this.$activity.getPresenter().showMessage(R.string.app_msg_operation_succeed);
            this.$activity.setResult(-1);
            this.$activity.finish();
        }
    }
}
