/*
 * Zero-argument export action for SbSearchTermDetailActivity. It passes the campaign id,
 * getNeMainGroupId, getNeMainGroupType and the activity's one query text, as a one-element list,
 * to DateRangeMapper.exportSearchTerms with the activity as context.
 */
package searchterm;

import kotlin.Unit;
import actions.DateRangeMapper;
import com.quadebex.ads.ui.report.term.SbSearchTermDetailActivity;

public final class SbSearchTermDetailExportAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final SbSearchTermDetailActivity activity;

  public SbSearchTermDetailExportAction(SbSearchTermDetailActivity sbSearchTermDetailActivity) {
    super(0);
    this.activity = sbSearchTermDetailActivity;
  }

  @Override
  public final Object invoke() {
    SbSearchTermDetailActivity sbSearchTermDetailActivity = this.activity;
    // getSbCampaignInfo is called three times, once per value, at the moment invoke runs.
    DateRangeMapper.exportSearchTerms(sbSearchTermDetailActivity, sbSearchTermDetailActivity.getSbCampaignInfo().getId(), this.activity.getSbCampaignInfo().getNeMainGroupId(), this.activity.getSbCampaignInfo().getNeMainGroupType(), kotlin.collections.CollectionsKt.listOf(this.activity.getQueryText()));
    return Unit.INSTANCE;
  }
}
