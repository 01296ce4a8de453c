/*
 * Each value follows its localized label and a space; the counts use FormatUtils.formatLong and
 * the CPC uses formatAmountDefaults. SbDailyConversionSummary builds the matching text for orders
 * and cost.
 */
package app.keyword;

import android.app.Activity;

import app.ads.ui.FormatUtils;
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the text for one day: date, impressions, clicks and CPC, with a line break between
 * each pair of fields.
 */
public final class SbDailySummaryText extends Lambda<String> implements Function1<SpDailyEventsVo, String> {
    public final SbKeywordDetailActivity activity;

    public SbDailySummaryText(SbKeywordDetailActivity sbKeywordDetailActivity) {
        super(1);
        this.activity = sbKeywordDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(SpDailyEventsVo spDailyEventsVo) {
        Activity activity = this.activity;
        StringBuilder sb = new StringBuilder();
        // The date is reformatted by FormatUtils.reformatDateDefaults, with its two middle
        // arguments left null.
        sb.append(FormatUtils.reformatDateDefaults(spDailyEventsVo.getDate(), null, null, 3));
        sb.append('\n');
        sb.append(activity.getString(R.string.app_term_impression) + " " + FormatUtils.formatLong(spDailyEventsVo.getImpressions()));
        sb.append('\n');
        sb.append(activity.getString(R.string.app_term_click) + " " + FormatUtils.formatLong(spDailyEventsVo.getClicks()));
        sb.append('\n');
        // No trailing line break follows the CPC, so the text ends on its last value.
        return sb.append(activity.getString(R.string.app_term_cpc) + " "
                + FormatUtils.formatAmountDefaults(spDailyEventsVo.getCpc(), false, 1)).toString();
    }
}
