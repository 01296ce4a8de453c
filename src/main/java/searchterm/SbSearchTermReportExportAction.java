/*
 * Export action for SbSearchTermReportFragment. It uses the fragment's host activity as context
 * and reads the campaign id, getNeMainGroupId and getNeMainGroupType from the fragment's view
 * model. It maps the adapter's selected rows to query texts and passes everything to
 * DateRangeMapper.exportSearchTerms.
 */
package searchterm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import actions.DateRangeMapper;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.ui.report.term.SbSearchTermReportFragment;

public final class SbSearchTermReportExportAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final SbSearchTermReportFragment fragment;

  public SbSearchTermReportExportAction(SbSearchTermReportFragment sbSearchTermReportFragment) {
    super(0);
    this.fragment = sbSearchTermReportFragment;
  }

  @Override
  public final Unit invoke() {
    // requireActivity throws IllegalStateException when the fragment is not attached, so the
    // action must run while it is attached; this is checked before any other read.
    FragmentActivity fragmentActivityRequireActivity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
    SbSearchTermReportFragment sbSearchTermReportFragment = this.fragment;
    int defaultPageIndex = SbSearchTermReportFragment.DEFAULT_PAGE_INDEX;
    long campaignId = sbSearchTermReportFragment.getViewModel().getCampaignInfo().getId();
    long targetingType = this.fragment.getViewModel().getCampaignInfo().getNeMainGroupId();
    int adType = this.fragment.getViewModel().getCampaignInfo().getNeMainGroupType();
    // adapter is the fragment's own late-initialised field; if it is unset,
    // UninitializedPropertyAccessException is thrown before anything is exported.
    BaseSelectableAdapter baseSelectableAdapter = this.fragment.adapter;
    if (baseSelectableAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    List selectedItems = baseSelectableAdapter.getSelectedItems();
    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
    // The cast requires getSelectedItems to return an ArrayList; two selected rows give a
    // two-element list of query texts, and an empty selection still reaches exportSearchTerms as
    // an empty list.
    Iterator it = ((ArrayList) selectedItems).iterator();
    while (it.hasNext()) {
      arrayList.add(((SearchTermRankVo) it.next()).getQueryText());
    }
    DateRangeMapper.exportSearchTerms(fragmentActivityRequireActivity, campaignId, targetingType, adType, arrayList);
    return Unit.INSTANCE;
  }
}
