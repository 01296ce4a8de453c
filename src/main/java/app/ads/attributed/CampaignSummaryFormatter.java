/*
 * Builds a one-line text summary of a daily campaign record: the reformatted date, impressions,
 * clicks, and CPC labelled with a unit, joined by TextSeparators.SEPARATOR. Labels come from the
 * MajorChartHolder passed in.
 */
package app.ads.attributed;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import app.text.TextSeparators;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignSummaryFormatter extends Lambda implements Function1 {
    public final MajorChartHolder stringProvider;
    public final String unit;

    public CampaignSummaryFormatter(MajorChartHolder majorChartHolder, String str, String str2) {
        super(1);
        this.stringProvider = majorChartHolder;
        // The unit label is taken from the third constructor argument.
        this.unit = str2;
    }

    public Object invoke(Object obj) {
        SpDailyEventsVo spDailyEventsVo = (SpDailyEventsVo) obj;
        Intrinsics.checkNotNullParameter(spDailyEventsVo, "vo");
        MajorChartHolder majorChartHolder = stringProvider;
        String unitLabel = unit;
        String reformatDateDefaults = FormatUtils.reformatDateDefaults(spDailyEventsVo.getDate(), null, null, 3);
        String elem = TextSeparators.SEPARATOR;
        String sb2 = MajorChartHolder.formatString(majorChartHolder, R.string.app_term_impression) + ":" + FormatUtils.formatLong(spDailyEventsVo.getImpressions());
        String sb3 = MajorChartHolder.formatString(majorChartHolder, R.string.app_term_click) + ":" + FormatUtils.formatLong(spDailyEventsVo.getClicks());
        // Only CPC carries the unit: its term is formatted first, then wrapped with the unit in
        // the with-unit format, while impressions and clicks are plain counts.
        String sb4 = MajorChartHolder.formatString(majorChartHolder, R.string.app_format_with_unit, MajorChartHolder.formatString(majorChartHolder, R.string.app_term_cpc), unitLabel) + ":" + FormatUtils.formatAmountDefaults(spDailyEventsVo.getCpc(), false, 1);
        // Four fields in fixed order, date, impressions, clicks and CPC, with three separators
        // between them.
        String sb = reformatDateDefaults + elem + sb2 + elem + sb3 + elem + sb4;
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder().apply(builderAction).toString()");
        return sb;
    }
}
