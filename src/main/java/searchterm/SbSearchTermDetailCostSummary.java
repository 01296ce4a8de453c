/*
 * Formats one SpDailyEventsVo into a three-line text for SbSearchTermDetailActivity. The lines are
 * the reformatted date, the conversion count taken from getOrder, and the cost after its label and
 * the ads profile's currency symbol. It is a one-argument Kotlin function that takes the row and
 * returns the string.
 */
package searchterm;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.term.SbSearchTermDetailActivity;
import com.quadebex.amzad.cn.R;
import app.ads.ui.SearchWebKt;
import app.ads.ui.FormatUtils;

public final class SbSearchTermDetailCostSummary extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final SbSearchTermDetailActivity activity;

  public SbSearchTermDetailCostSummary(SbSearchTermDetailActivity sbSearchTermDetailActivity) {
    super(1);
    this.activity = sbSearchTermDetailActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    // The cast comes before the null check, so a wrong type throws ClassCastException and a null
    // row throws from checkNotNullParameter.
    SpDailyEventsVo spDailyEventsVo = (SpDailyEventsVo) obj;
    Intrinsics.checkNotNullParameter(spDailyEventsVo, "vo");
    Activity activity = this.activity;
    // date, conversions and cost with its currency unit, one per line
    StringBuilder builder = new StringBuilder();
    builder.append(FormatUtils.reformatDateDefaults(spDailyEventsVo.getDate(), null, null, 3));
    builder.append('\n');
    builder.append(activity.getString(R.string.app_term_conversion) + " " + FormatUtils.formatLong(spDailyEventsVo.getOrder()));
    builder.append('\n');
    // app_format_with_unit is filled with the cost label and the currency symbol as its two
    // arguments; the symbol is read from requireAdsProfile on every call, and the amount goes
    // through formatAmountDefaults.
    String summary = builder.append(activity.getString(R.string.app_format_with_unit,
        activity.getString(R.string.app_term_cost), SearchWebKt.requireAdsProfile().getCurrencySymbol()) + " "
        + FormatUtils.formatAmountDefaults(spDailyEventsVo.getCost(), false, 1)).toString();
    Intrinsics.checkNotNullExpressionValue(summary, "StringBuilder().apply(builderAction).toString()");
    return summary;
  }
}
