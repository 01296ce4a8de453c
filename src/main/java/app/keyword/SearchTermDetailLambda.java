/*
 * Exports the selected search terms of the report. It reads the campaign id, group id and group
 * type from the fragment's view model. It collects the query text of each selected row in
 * selection order, then hands everything to DateRangeMapper.exportSearchTerms with the hosting
 * activity.
 */
package app.keyword;

import androidx.fragment.app.FragmentActivity;

import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.ui.report.keyword.SearchTermReportFragment;

import actions.DateRangeMapper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class SearchTermDetailLambda extends Lambda<Unit> implements Function0<Unit> {
  public SearchTermDetailLambda(SearchTermReportFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final SearchTermReportFragment fragment;

  @Override
  public Unit invoke() {
    // requireActivity throws if the fragment is not attached, so this must run while the fragment
    // is on screen.
    FragmentActivity requireActivity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    long startTime = fragment.getViewModel().campaignInfo.getId();
    long endTime = fragment.getViewModel().groupInfo.getGroupId();
    int rangeType = fragment.getViewModel().groupInfo.getNeGroupType();
    // The adapter is initialized late. Using it before setup throws the Kotlin
    // uninitialized-property error.
    BaseSelectableAdapter baseSelectableAdapter = fragment.adapter;
    if (baseSelectableAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    List<SearchTermRankVo> selectedItems = baseSelectableAdapter.getSelectedItems();
    // If nothing is selected, the export still runs with an empty list.
    ArrayList<String> queryTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
    for (SearchTermRankVo item : selectedItems) {
      queryTexts.add(item.getQueryText());
    }
    DateRangeMapper.exportSearchTerms(requireActivity, startTime, endTime, rangeType, queryTexts);
    return Unit.INSTANCE;
  }
}
