/*
 * Builds the three-line tooltip for one day of the conversion chart. The lines are the reformatted
 * date, the conversion count taken from the order field, and the cost with its label joined to the
 * current ads profile's currency symbol.
 */
package app.report.campaign;

import android.app.Activity;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.campaign.SbCampaignDetailActivity;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import app.ads.ui.SearchWebKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SbDailyConversionTooltipFormatter extends Lambda implements Function1 {
    public final SbCampaignDetailActivity $activity;

    public SbDailyConversionTooltipFormatter(SbCampaignDetailActivity $receiver) {
        super(1);
        this.$activity = $receiver;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((SpDailyEventsVo) obj);
    }

    public final String invoke(SpDailyEventsVo vo) {
        Intrinsics.checkNotNullParameter(vo, "vo");
        Activity activity = this.$activity;
        StringBuilder builder = new StringBuilder();
        builder.append(FormatUtils.reformatDateDefaults(vo.getDate(), null, null, 3));
        StringsKt.appendln(builder);
        builder.append(activity.getString(R.string.app_term_conversion) + " " + FormatUtils.formatLong(vo.getOrder()));
        StringsKt.appendln(builder);
        // app_format_with_unit takes the cost label and the currency symbol as its two format
        // arguments. A space and the formatted cost follow, and no line break is added after this
        // last line.
        return builder.append(activity.getString(R.string.app_format_with_unit,
                activity.getString(R.string.app_term_cost), SearchWebKt.requireAdsProfile().getCurrencySymbol()) + " "
                + FormatUtils.formatAmountDefaults(vo.getCost(), false, 1)).toString();
    }
}
