/*
 * Applies a choice from an options list: the chosen index picks the placement string, which is
 * stored on the activity before its positional data is requested again.
 */
package app.report.campaign;

import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SbOptionSelectedHandler extends Lambda implements Function1 {
    public final SbCampaignDetailActivity $activity;
    public final String[] $options;

    public SbOptionSelectedHandler(SbCampaignDetailActivity $receiver, String[] $options) {
        super(1);
        this.$activity = $receiver;
        this.$options = $options;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        // The index must lie within options, otherwise ArrayIndexOutOfBoundsException is thrown
        // and no request is made.
        this.$activity.placement = this.$options[it];
        this.$activity.requestPositionalData();
    }
}
