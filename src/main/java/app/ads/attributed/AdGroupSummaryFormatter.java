/*
 * Builds a one-line text summary of a daily ad-group record for a chart: the reformatted date,
 * then cost labelled with the stored unit, then the conversion count, all joined by
 * TextSeparators.SEPARATOR. Every label is looked up through the MajorChartHolder given at
 * construction.
 */
package app.ads.attributed;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import app.text.TextSeparators;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdGroupSummaryFormatter extends Lambda implements Function1 {
    public final MajorChartHolder stringProvider;
    public final String unit;

    public AdGroupSummaryFormatter(MajorChartHolder majorChartHolder, String str, String str2) {
        super(1);
        this.stringProvider = majorChartHolder;
        this.unit = str;
    }

    public Object invoke(Object obj) {
        SpDailyEventsVo spDailyEventsVo = (SpDailyEventsVo) obj;
        Intrinsics.checkNotNullParameter(spDailyEventsVo, "vo");
        MajorChartHolder majorChartHolder = stringProvider;
        String unitLabel = unit;
        String reformatDateDefaults = FormatUtils.reformatDateDefaults(spDailyEventsVo.getDate(), null, null, 3);
        String elem = TextSeparators.SEPARATOR;
        // The cost label nests two lookups: the cost term is formatted first, then passed with the
        // unit into the with-unit format, and ":" plus the formatted amount follows it.
        String sb2 = MajorChartHolder.formatString(majorChartHolder, R.string.app_format_with_unit, MajorChartHolder.formatString(majorChartHolder, R.string.app_term_cost), unitLabel) + ":" + FormatUtils.formatAmountDefaults(spDailyEventsVo.getCost(), false, 1);
        String sb3 = MajorChartHolder.formatString(majorChartHolder, R.string.app_term_conversion) + ":" + FormatUtils.formatLong(spDailyEventsVo.getOrder());
        // The fields always come in this order, date first, with one separator between each pair,
        // e.g. date, cost, conversions with two separators.
        String sb = reformatDateDefaults + elem + sb2 + elem + sb3;
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder().apply(builderAction).toString()");
        return sb;
    }
}
