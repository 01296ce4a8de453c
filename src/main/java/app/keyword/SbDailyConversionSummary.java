/*
 * Builds a three-line text for one day's events: the reformatted date, the conversion label with
 * the order count, and the cost label carrying the ads profile's currency code with the formatted
 * cost.
 */
package app.keyword;

import android.app.Activity;

import app.ads.ui.SearchWebKt;
import app.ads.ui.FormatUtils;
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SbDailyConversionSummary extends Lambda<String> implements Function1<SpDailyEventsVo, String> {
    public final SbKeywordDetailActivity activity;

    public SbDailyConversionSummary(SbKeywordDetailActivity sbKeywordDetailActivity) {
        super(1);
        this.activity = sbKeywordDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(SpDailyEventsVo spDailyEventsVo) {
        Activity activity = this.activity;
        StringBuilder sb = new StringBuilder();
        sb.append(FormatUtils.reformatDateDefaults(spDailyEventsVo.getDate(), null, null, 3));
        sb.append('\n');
        // The conversion line shows the day's order count, formatted by FormatUtils.formatLong
        // after the label and a space.
        sb.append(activity.getString(R.string.app_term_conversion) + " " + FormatUtils.formatLong(spDailyEventsVo.getOrder()));
        sb.append('\n');
        // The cost label comes from app_format_with_unit filled with the cost term and the
        // currency code from SearchWebKt.requireAdsProfile; no line break follows this last line.
        return sb.append(activity.getString(R.string.app_format_with_unit,
                activity.getString(R.string.app_term_cost), SearchWebKt.requireAdsProfile().getCurrencyCode()) + " "
                + FormatUtils.formatAmountDefaults(spDailyEventsVo.getCost(), false, 1)).toString();
    }
}
