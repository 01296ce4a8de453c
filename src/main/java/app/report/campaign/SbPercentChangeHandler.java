/*
 * Handles the save action of the Sb detail page's percent editor. Outside edit mode the first call
 * only switches the page into edit mode. In edit mode it works out a signed percent and shows a
 * message for a missing value or a decrease below minus one hundred. Otherwise it submits the bid
 * strategy with a loading indicator.
 */
package app.report.campaign;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;

import com.quadebex.ads.util.ui.KeyboardUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import livedata.DateRangeMapper;

public final class SbPercentChangeHandler extends Lambda implements Function1 {
    public final SbCampaignDetailActivity $activity;

    public SbPercentChangeHandler(SbCampaignDetailActivity $receiver) {
        super(1);
        this.$activity = $receiver;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Integer percent;
        if (!DateRangeMapper.isEditing(this.$activity.editMode).booleanValue()) {
            this.$activity.editMode.setValue(true);
            return;
        }
        SbCampaignDetailActivity sbCampaignDetailActivity = this.$activity;
        // The decrease tab makes the percent negative: text 15 gives -15 with decrease selected
        // and 15 without it.
        int factor = ((TextView) sbCampaignDetailActivity.findViewById(R.id.sb_campaign_detail_tv_percent_decrease)).isSelected() ? -1 : 1;
        if (!this.$activity.optimizeSelected) {
            EditText sb_campaign_detail_edt_percent = (EditText) this.$activity.findViewById(R.id.sb_campaign_detail_edt_percent);
            Intrinsics.checkNotNullExpressionValue(sb_campaign_detail_edt_percent, "sb_campaign_detail_edt_percent");
            // toIntOrNull returns null for empty or non-numeric text such as abc, which leads to
            // the missing-percent message below.
            Integer numIntValueOf = StringsKt.toIntOrNull(KeyboardUtils.getText(sb_campaign_detail_edt_percent));
            percent = numIntValueOf != null ? Integer.valueOf(numIntValueOf.intValue() * factor) : null;
        } else {
            // With optimize selected no percent is read, and null is sent with the request.
            percent = null;
        }
        if (!this.$activity.optimizeSelected && percent == null) {
            this.$activity.getPresenter().showMessage(R.string.batch_change_bid_msg_percent_zero);
        } else if (this.$activity.optimizeSelected || percent.intValue() >= -100) {
            // On completion BudgetUpdateResultListener handles the result.
            // The result is reported with the bid-strategy texts: the budget listener used here before
            // showed "budget changed" for a bid-strategy save.
            NetworkObservationKt.observeWithLoading(CampaignRequestsKt.requestSubmitBidStrategy(sbCampaignDetailActivity, percent), sbCampaignDetailActivity, R.string.app_msg_loading, NetworkObservationKt.getDefaultOnError(), new BidStrategyUpdateResultListener(sbCampaignDetailActivity));
        } else {
            // This is reached only with optimize off and a percent below -100, such as 150 entered
            // with decrease selected, giving -150. A value of -100 itself is accepted above.
            this.$activity.getPresenter().showMessage(R.string.batch_change_bid_msg_percent_decrease_hundred);
        }
    }
}
