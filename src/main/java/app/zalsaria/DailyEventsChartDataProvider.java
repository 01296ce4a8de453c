/*
 * Builds the chart entry data for one day of campaign events. The title is the event date
 * reformatted with FormatUtils defaults. Two label/value rows follow, impressions and conversions
 * (taken from the order count), each formatted as a long. ChartDataFactory.create combines them
 * into the returned object.
 */
package app.zalsaria;

import app.ads.ui.FormatUtils;
import chart.ChartDataFactory;

import com.quadebex.ads.repo.entity.vo.SpDailyEventsVo;
import com.quadebex.ads.ui.report.group.CampaignDetailFragment;
import com.quadebex.amzad.cn.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DailyEventsChartDataProvider extends Lambda implements Function1 {
   public final CampaignDetailFragment fragment;

   public DailyEventsChartDataProvider(CampaignDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      SpDailyEventsVo it = (SpDailyEventsVo) value;
      // A null day record fails here with a clear parameter error instead of later in the getters.
      Intrinsics.checkNotNullParameter(it, "vo");
      String title = FormatUtils.reformatDateDefaults(it.getDate(), null, null, 3);
      Pair[] rows = new Pair[]{new Pair<>(fragment.getString(R.string.app_term_impression), FormatUtils.formatLong(it.getImpressions())), new Pair<>(fragment.getString(R.string.app_term_conversion), FormatUtils.formatLong(it.getOrder()))};
      return ChartDataFactory.create(title, rows);
   }
}
