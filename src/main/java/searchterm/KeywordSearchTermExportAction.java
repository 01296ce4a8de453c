/*
 * Export action for KeywordSearchTermActivity, run as a zero-argument Kotlin function. It reads
 * the campaign id, the group id and neGroupType from the activity. It turns the adapter's selected
 * rows into their query texts and passes all of it to DateRangeMapper.exportSearchTerms, with the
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
import com.quadebex.ads.ui.report.term.KeywordSearchTermActivity;

public final class KeywordSearchTermExportAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final KeywordSearchTermActivity activity;

  public KeywordSearchTermExportAction(KeywordSearchTermActivity keywordSearchTermActivity) {
    super(0);
    this.activity = keywordSearchTermActivity;
  }

  @Override
  public final Unit invoke() {
    KeywordSearchTermActivity keywordSearchTermActivity = this.activity;
    long campaignId = keywordSearchTermActivity.getCampaignInfo().getId();
    long groupId = this.activity.getGroupInfo().getGroupId();
    int neGroupType = this.activity.getGroupInfo().getNeGroupType();
    BaseSelectableAdapter baseSelectableAdapter = this.activity.adapter;
    // adapter is late-initialised, so running this before the activity assigns it throws
    // UninitializedPropertyAccessException; the throw null after it is never reached.
    if (baseSelectableAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    List selectedItems = baseSelectableAdapter.getSelectedItems();
    // collectionSizeOrDefault returns the list's own size here because it is a Collection, so
    // three selected rows give capacity 3 and three query texts in list order. The cast below
    // requires getSelectedItems to return an ArrayList. An empty selection is still passed on as
    // an empty list.
    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
    Iterator it = ((ArrayList) selectedItems).iterator();
    while (it.hasNext()) {
      arrayList.add(((SearchTermRankVo) it.next()).getQueryText());
    }
    DateRangeMapper.exportSearchTerms(keywordSearchTermActivity, campaignId, groupId, neGroupType, arrayList);
    return Unit.INSTANCE;
  }
}
