/*
 * Turns a DateRange into display text. A non-zero lastDays takes precedence and yields the
 * last-N-days string. Otherwise, when both dates are present, each is converted by
 * FormatUtils.reformatDateDefaults and joined by the range string. Any other combination falls
 * back to toString.
 */
package app.ads.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.quadebex.amzad.cn.R;

/**
 * 日期范围显示格式化
 */
public final class DateRangeLabel {
    /**
     * Preset day counts; the short list omits 60.
     */
    public static final Integer[] DAY_PRESETS = new Integer[]{7, 14, 30, 60};
    public static final Integer[] SHORT_DAY_PRESETS = new Integer[]{7, 14, 30};

    public static final String formatRangeLabel(DateRange $this$formatRangeLabel, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int lastDays = $this$formatRangeLabel.lastDays;
        if (lastDays != 0) {
            String string = context.getString(R.string.app_format_last_n_days, lastDays);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_format_last_n_days, lastDays)");
            return string;
        }
        String startDate = $this$formatRangeLabel.startDate;
        if (startDate != null) {
            String endDate = $this$formatRangeLabel.endDate;
            if (endDate != null) {
                // Mask 3 selects both default formats, so the dates are read as yyyy-MM-dd and
                // written as yyyy/MM/dd. An unparsable date throws from here instead of falling
                // back to toString.
                String string2 = context.getString(R.string.app_format_date_range, FormatUtils.reformatDateDefaults(startDate, null, null, 3), FormatUtils.reformatDateDefaults(endDate, null, null, 3));
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(\n            R.string.app_format_date_range,\n            startDate.convertDateFormat(),\n            endDate.convertDateFormat()\n        )");
                return string2;
            }
        }
        return $this$formatRangeLabel.toString();
    }
}
