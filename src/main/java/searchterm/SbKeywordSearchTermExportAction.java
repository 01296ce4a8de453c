/*
 * Export action for SbKeywordSearchTermActivity, run as a zero-argument function. It takes the id,
 * getNeMainGroupId and getNeMainGroupType from the activity's campaign info and the query texts of
 * the adapter's selected rows. It sends them to DateRangeMapper.exportSearchTerms, with the
 * activity as context.
 */
package searchterm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import actions.DateRangeMapper;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.ui.report.term.SbKeywordSearchTermActivity;

public final class SbKeywordSearchTermExportAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final SbKeywordSearchTermActivity activity;

  public SbKeywordSearchTermExportAction(SbKeywordSearchTermActivity sbKeywordSearchTermActivity) {
    super(0);
    this.activity = sbKeywordSearchTermActivity;
  }

  @Override
  public final Unit invoke() {
    SbKeywordSearchTermActivity sbKeywordSearchTermActivity = this.activity;
    long campaignId = sbKeywordSearchTermActivity.getCampaignInfo().getId();
    // The local targetingType holds getNeMainGroupId and adType holds getNeMainGroupType; they
    // fill the slots where KeywordSearchTermExportAction passes a group id and neGroupType.
    long targetingType = this.activity.getCampaignInfo().getNeMainGroupId();
    int adType = this.activity.getCampaignInfo().getNeMainGroupType();
    BaseSelectableAdapter baseSelectableAdapter = this.activity.adapter;
    // Throws UninitializedPropertyAccessException if adapter has not been assigned yet, before any
    // query text is collected.
    if (baseSelectableAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    List selectedItems = baseSelectableAdapter.getSelectedItems();
    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
    Iterator it = ((ArrayList) selectedItems).iterator();
    while (it.hasNext()) {
      arrayList.add(((SearchTermRankVo) it.next()).getQueryText());
    }
    DateRangeMapper.exportSearchTerms(sbKeywordSearchTermActivity, campaignId, targetingType, adType, arrayList);
    return Unit.INSTANCE;
  }
}
