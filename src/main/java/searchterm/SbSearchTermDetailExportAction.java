package searchterm;

import kotlin.Unit;
import actions.DateRangeMapper;
import com.quadebex.ads.ui.report.term.SbSearchTermDetailActivity;

/**
 * Exports only this screen's single query text, with the campaign id, targeting type and ad type
 * of its campaign.
 */
public final class SbSearchTermDetailExportAction extends a5.i_2 implements z4.a_2 {
  public final SbSearchTermDetailActivity activity;

  public SbSearchTermDetailExportAction(SbSearchTermDetailActivity sbSearchTermDetailActivity) {
    super(0);
    this.activity = sbSearchTermDetailActivity;
  }

  @Override
  public final Object invoke() {
    SbSearchTermDetailActivity sbSearchTermDetailActivity = this.activity;
    DateRangeMapper.exportSearchTerms(sbSearchTermDetailActivity, sbSearchTermDetailActivity.getCampaignInfo().getId(), this.activity.getCampaignInfo().getTargetingType(), this.activity.getCampaignInfo().getAdType(), i.b_2.A(this.activity.getQueryText()));
    return Unit.INSTANCE;
  }
}
