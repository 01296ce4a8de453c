/*
 * Builds the four-line tooltip text for one day of the campaign's daily chart: the reformatted
 * date, then impressions, clicks and cost per click. Each of the last three is a localized label,
 * a space and the formatted value.
 */
package app.report.campaign;

import android.app.Activity;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SbDailyClicksTooltipFormatter extends Lambda implements Function1 {
    public final SbCampaignDetailActivity $activity;

    public SbDailyClicksTooltipFormatter(SbCampaignDetailActivity $receiver) {
        super(1);
        this.$activity = $receiver;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((SpDailyEventsVo) obj);
    }

    public final String invoke(SpDailyEventsVo vo) {
        Intrinsics.checkNotNullParameter(vo, "vo");
        // Labels come from the activity's resources, so the text follows the app's current
        // language.
        Activity activity = this.$activity;
        StringBuilder builder = new StringBuilder();
        builder.append(FormatUtils.reformatDateDefaults(vo.getDate(), null, null, 3));
        // appendln adds the platform line separator, so each item sits on its own line and the
        // last one has none after it.
        StringsKt.appendln(builder);
        builder.append(activity.getString(R.string.app_term_impression) + " " + FormatUtils.formatLong(vo.getImpressions()));
        StringsKt.appendln(builder);
        builder.append(activity.getString(R.string.app_term_click) + " " + FormatUtils.formatLong(vo.getClicks()));
        StringsKt.appendln(builder);
        return builder.append(activity.getString(R.string.app_term_cpc) + " "
                + FormatUtils.formatAmountDefaults(vo.getCpc(), false, 1)).toString();
    }
}
