/*
 * Observer that feeds a campaign's daily events into the fragment's daily chart. A null result and
 * a null daily list both become an empty list, so setDailyEvents never receives null. The chart
 * holder itself must already be set.
 */
package app.zalsaria;

import app.ads.attributed.MajorChartHolder;

import com.quadebex.ads.repo.entity.vo.SpPositionalEventsVo;
import com.quadebex.ads.ui.report.group.CampaignDetailFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositionalEventsChartUpdater extends Lambda<Unit> implements Function1<SpPositionalEventsVo, Unit> {
   public final CampaignDetailFragment fragment;

   public PositionalEventsChartUpdater(CampaignDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(SpPositionalEventsVo value) {
      SpPositionalEventsVo result = (SpPositionalEventsVo) value;
      MajorChartHolder dailyChart = fragment.dailyChart;
      // This check comes before the result is examined, so a missing chart holder throws even when
      // the data is null.
      if (dailyChart == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dailyChartHelper");
         throw null;
      }

      List daily;
      if (result != null) {
         daily = result.getDaily();
      } else {
         daily = null;
      }

      if (daily == null) {
         daily = EmptyList.INSTANCE;
      }

      dailyChart.setDailyEvents(daily);
      return Unit.INSTANCE;
   }
}
