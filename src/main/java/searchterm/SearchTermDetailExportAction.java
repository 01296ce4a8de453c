/*
 * Export action for SearchTermDetailActivity, run as a zero-argument function. It gathers the
 * campaign id, the group id and neGroupType, and the activity's query text, checking each
 * late-initialised field as it goes. It passes the text as a one-element list to
 * DateRangeMapper.exportSearchTerms, with the activity as context.
 */
package searchterm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.ui.report.term.SearchTermDetailActivity;
import actions.DateRangeMapper;

public final class SearchTermDetailExportAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final SearchTermDetailActivity activity;

  public SearchTermDetailExportAction(SearchTermDetailActivity searchTermDetailActivity) {
    super(0);
    this.activity = searchTermDetailActivity;
  }

  @Override
  public final Object invoke() {
    SearchTermDetailActivity searchTermDetailActivity = this.activity;
    SpCampaignSummaryVo spCampaignSummaryVo = searchTermDetailActivity.campaignInfo;
    // The checks run in the order campaignInfo, groupInfo, queryText; the first unset field throws
    // UninitializedPropertyAccessException and nothing is exported.
    if (spCampaignSummaryVo == null) {
      Intrinsics.throwUninitializedPropertyAccessException("campaignInfo");
      throw null;
    }
    long campaignId = spCampaignSummaryVo.getId();
    SpGroupInfoVo spGroupInfoVo = this.activity.groupInfo;
    if (spGroupInfoVo == null) {
      Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
      throw null;
    }
    long groupId = spGroupInfoVo.getGroupId();
    // groupInfo is read and checked again for neGroupType; both reads take the same field, so the
    // id and the type come from one group unless it is reassigned between them.
    SpGroupInfoVo spGroupInfoVo2 = this.activity.groupInfo;
    if (spGroupInfoVo2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
      throw null;
    }
    int neGroupType = spGroupInfoVo2.getNeGroupType();
    String str = this.activity.queryText;
    if (str == null) {
      Intrinsics.throwUninitializedPropertyAccessException("queryText");
      throw null;
    }
    DateRangeMapper.exportSearchTerms(searchTermDetailActivity, campaignId, groupId, neGroupType, kotlin.collections.CollectionsKt.listOf(str));
    return Unit.INSTANCE;
  }
}
