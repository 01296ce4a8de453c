/*
 * Formats one SpDailyEventsVo into a four-line text for SbSearchTermDetailActivity: the
 * reformatted date, then impressions, clicks and CPC, each after its localized label and a space.
 * Counts go through formatLong, and CPC goes through formatAmountDefaults, as the cost summary's
 * amount does.
 */
package searchterm;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.term.SbSearchTermDetailActivity;
import com.quadebex.amzad.cn.R;
import app.ads.ui.FormatUtils;

public final class SbSearchTermDetailEventSummary extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final SbSearchTermDetailActivity activity;

  public SbSearchTermDetailEventSummary(SbSearchTermDetailActivity sbSearchTermDetailActivity) {
    super(1);
    this.activity = sbSearchTermDetailActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    // The value is cast and then null-checked, so a null argument throws from
    // checkNotNullParameter and a wrong type throws ClassCastException.
    SpDailyEventsVo spDailyEventsVo = (SpDailyEventsVo) obj;
    Intrinsics.checkNotNullParameter(spDailyEventsVo, "vo");
    Activity activity = this.activity;
    // date, impressions, clicks and CPC, one per line
    StringBuilder builder = new StringBuilder();
    builder.append(FormatUtils.reformatDateDefaults(spDailyEventsVo.getDate(), null, null, 3));
    builder.append('\n');
    builder.append(activity.getString(R.string.app_term_impression) + " " + FormatUtils.formatLong(spDailyEventsVo.getImpressions()));
    builder.append('\n');
    builder.append(activity.getString(R.string.app_term_click) + " " + FormatUtils.formatLong(spDailyEventsVo.getClicks()));
    builder.append('\n');
    // Unlike the cost line in SbSearchTermDetailCostSummary, the CPC line carries no currency
    // symbol and does not call requireAdsProfile.
    String summary = builder.append(activity.getString(R.string.app_term_cpc) + " "
        + FormatUtils.formatAmountDefaults(spDailyEventsVo.getCpc(), false, 1)).toString();
    Intrinsics.checkNotNullExpressionValue(summary, "StringBuilder().apply(builderAction).toString()");
    return summary;
  }
}
