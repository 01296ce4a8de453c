package app.keyword;

import android.app.Activity;

import app.ads.ui.FormatUtils;
import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the text for one day: date, impressions, clicks and CPC, with m7.h_2.t called between
 * each pair of fields.
 */
public final class SbDailySummaryText extends Lambda implements Function1<SpDailyEventsVo, String> {
    public final SbKeywordDetailActivity activity;

    public SbDailySummaryText(SbKeywordDetailActivity sbKeywordDetailActivity) {
        super(1);
        this.activity = sbKeywordDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(SpDailyEventsVo spDailyEventsVo) {
        Activity activity = this.activity;
        StringBuilder sb = new StringBuilder();
        sb.append(FormatUtils.formatDate$default(spDailyEventsVo.getDate(), null, null, 3));
        m7.h_2.t(sb);
        // Labels come from string resources and are joined to their values with a single space.
        sb.append(activity.getString(R.string.app_term_impression) + " " + FormatUtils.formatCount(spDailyEventsVo.getImpressions()));
        m7.h_2.t(sb);
        sb.append(activity.getString(R.string.app_term_click) + " " + FormatUtils.formatCount(spDailyEventsVo.getClicks()));
        m7.h_2.t(sb);
        // CPC goes through formatDecimal, while impressions and clicks go through formatCount.
        return sb.append(activity.getString(R.string.app_term_cpc) + " "
                + FormatUtils.formatDecimal$default(spDailyEventsVo.getCpc(), false, 1)).toString();
    }
}
