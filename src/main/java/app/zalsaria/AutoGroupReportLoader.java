/*
 * Gathers the inputs for a search term export from the auto group report screen and passes them to
 * DateRangeMapper.exportSearchTerms. The campaign id comes from the screen's campaign info, and
 * the group id and getNeGroupType value come from its group info. The adapter's selected rows are
 * mapped to their query texts in selection order. Each late-initialised property is checked before
 * use, so running this before the screen has set them throws an uninitialised-property exception
 * and exports nothing.
 */
package app.zalsaria;

import actions.DateRangeMapper;

import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.ui.report.group.AutoGroupReportActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AutoGroupReportLoader extends Lambda implements Function0 {
   public final AutoGroupReportActivity activity;

   public AutoGroupReportLoader(AutoGroupReportActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      AutoGroupReportActivity activity = this.activity;
      SpCampaignSummaryVo campaignInfo = activity.campaignInfo;
      if (campaignInfo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("campaignInfo");
         throw null;
      }

      long campaignId = campaignInfo.getId();
      SpGroupInfoVo groupInfo = this.activity.groupInfo;
      if (groupInfo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
         throw null;
      }

      long groupId = groupInfo.getGroupId();
      SpGroupInfoVo groupInfoForType = this.activity.groupInfo;
      if (groupInfoForType == null) {
         Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
         throw null;
      }

      int neGroupType = groupInfoForType.getNeGroupType();
      BaseSelectableAdapter adapter = this.activity.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      List selectedItems = adapter.getSelectedItems();
      // Capacity matches the selection size; Kotlin's collectionSizeOrDefault falls back to 10
      // only for non-collection iterables. An empty selection still reaches the export, with an
      // empty list.
      ArrayList<String> queryTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));

      // Every selected item is cast to SearchTermRankVo, so a row of any other type would throw
      // ClassCastException.
      for (Object item : selectedItems) {
         queryTexts.add(((SearchTermRankVo) item).getQueryText());
      }

      DateRangeMapper.exportSearchTerms(activity, campaignId, groupId, neGroupType, queryTexts);
      return Unit.INSTANCE;
   }
}
