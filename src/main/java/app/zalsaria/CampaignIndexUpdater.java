/*
 * Observer that renders a campaign's index data into the campaign detail fragment. A non-null
 * SpCampaignIndexVo sets the search term count text and flashes the funnel view. Its thirteen
 * metrics are copied into an SpDetailIndexVo bound to the major data block. Attributed-data tabs
 * are then built, labelled from the short day presets and paired with the 7-, 14- and 30-day
 * attribution events.
 */
package app.zalsaria;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ads.attributed.AttributedDataBinder;
import app.ads.ui.DateRangeLabel;
import app.ads.ui.FormatUtils;
import app.util.CommonUtilsKt;
import app.util.DateRangeBarBinder;
import kotlin.collections.CollectionsKt;

import com.quadebex.ads.repo.entity.vo.SpAttributeEventVo;
import com.quadebex.ads.repo.entity.vo.SpCampaignIndexVo;
import com.quadebex.ads.repo.entity.vo.SpDetailIndexVo;
import com.quadebex.ads.ui.report.group.CampaignDetailFragment;
import com.quadebex.amzad.cn.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignIndexUpdater extends Lambda<Unit> implements Function1<SpCampaignIndexVo, Unit> {
   public final CampaignDetailFragment fragment;

   public CampaignIndexUpdater(CampaignDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(SpCampaignIndexVo value) {
      SpCampaignIndexVo result = (SpCampaignIndexVo) value;
      CampaignDetailFragment fragment = this.fragment;
      if (result != null) {
         int placement = CampaignDetailFragment.PLACEMENT_ALL;
         ((TextView) fragment.getView().findViewById(R.id.campaign_detail_tv_search_term_count)).setText(fragment.getString(R.string.search_term_total_count, FormatUtils.formatLong(result.getSearchTerms())));
         CommonUtilsKt.flashView(fragment.getView().findViewById(R.id.major_data_ll_funnel));
         View majorDataRoot = fragment.getView().findViewById(R.id.major_data_v_root);
         Intrinsics.checkNotNullExpressionValue(majorDataRoot, "major_data_v_root");
         FragmentManager childFragmentManager = fragment.getChildFragmentManager();
         Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
         // All thirteen metrics are passed positionally, so their order must match
         // SpDetailIndexVo's constructor. Swapping two values of the same type would still compile
         // but would show the wrong figures.
         DateRangeBarBinder.bind(majorDataRoot, childFragmentManager,
               new SpDetailIndexVo(result.getImpressions(), result.getClicks(), result.getOrder(), result.getSales(),
                     result.getCost(), result.getCtr(), result.getCpc(), result.getAcos(), result.getRoas(),
                     result.getClickPerOrder(), result.getCostPerOrder(), result.getCostPerUnit(), result.getConversionRate()), true);
         FragmentManager attributedFragmentManager = fragment.getChildFragmentManager();
         Intrinsics.checkNotNullExpressionValue(attributedFragmentManager, "childFragmentManager");
         View attributedView = fragment.getView().findViewById(R.id.campaign_detail_v_attributed);
         Intrinsics.checkNotNullExpressionValue(attributedView, "campaign_detail_v_attributed");
         Integer[] dayPresets = DateRangeLabel.DAY_PRESETS;
         Integer[] shortDayPresets = DateRangeLabel.SHORT_DAY_PRESETS;
         Fragment host = fragment;
         // One label per short preset, each formatted with home_title_duration. The event list
         // below always has three entries, so labels and events line up only while
         // SHORT_DAY_PRESETS holds three values.
         ArrayList<String> labels = new ArrayList<>(shortDayPresets.length);

         for (Integer days : shortDayPresets) {
            labels.add(host.getString(R.string.home_title_duration, days.intValue()));
         }

         // Tabs are attached through the child fragment manager into campaign_detail_v_attributed,
         // in 7, 14, 30 day order.
         AttributedDataBinder.setupAttributedTabs(attributedFragmentManager, attributedView, labels, CollectionsKt.listOf(new SpAttributeEventVo[]{result.getAttr7(), result.getAttr14(), result.getAttr30()}));
         return Unit.INSTANCE;
      } else {
         // A null index is treated as an error rather than skipped, so this observer expects
         // loaded data only.
         throw new IllegalStateException("Required value was null.".toString());
      }
   }
}
