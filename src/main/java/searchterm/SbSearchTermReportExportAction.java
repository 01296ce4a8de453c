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

/**
 * Exports the query texts of the selected rows, using campaign data from the fragment's view
 * model.
 */
public final class SbSearchTermReportExportAction extends a5.i_2 implements z4.a_2 {
  public final SbSearchTermReportFragment fragment;

  public SbSearchTermReportExportAction(SbSearchTermReportFragment sbSearchTermReportFragment) {
    super(0);
    this.fragment = sbSearchTermReportFragment;
  }

  @Override
  public final Object invoke() {
    // requireActivity throws IllegalStateException if the fragment is not attached, so this must
    // run only while the fragment is attached.
    FragmentActivity fragmentActivityRequireActivity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
    SbSearchTermReportFragment sbSearchTermReportFragment = this.fragment;
    int defaultPageIndex = SbSearchTermReportFragment.DEFAULT_PAGE_INDEX;
    long campaignId = sbSearchTermReportFragment.getViewModel().getCampaignInfo().getId();
    long targetingType = this.fragment.getViewModel().getCampaignInfo().getTargetingType();
    int adType = this.fragment.getViewModel().getCampaignInfo().getAdType();
    BaseSelectableAdapter baseSelectableAdapter = this.fragment.adapter;
    // A null adapter throws here, so nothing is exported before the adapter is set.
    if (baseSelectableAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    List selectedItems = baseSelectableAdapter.getSelectedItems();
    ArrayList arrayList = new ArrayList(r4.j_2.X(selectedItems, 10));
    // The cast requires getSelectedItems to return an ArrayList. Order follows the selection, and
    // an empty selection exports an empty list.
    Iterator it = ((ArrayList) selectedItems).iterator();
    while (it.hasNext()) {
      arrayList.add(((SearchTermRankVo) it.next()).getQueryText());
    }
    DateRangeMapper.exportSearchTerms(fragmentActivityRequireActivity, campaignId, targetingType, adType, arrayList);
    return Unit.INSTANCE;
  }
}
