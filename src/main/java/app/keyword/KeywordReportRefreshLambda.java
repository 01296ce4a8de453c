/*
 * Called after an action on the sponsored brands keyword report. It first leaves selection mode,
 * then refreshes the pager without the usual loading display. The rows then reload with nothing
 * selected.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.SbKeywordReportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeywordReportRefreshLambda extends Lambda<Unit> implements Function0<Unit> {
  public KeywordReportRefreshLambda(SbKeywordReportFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final SbKeywordReportFragment fragment;

  @Override
  public Unit invoke() {
    fragment.exitSelectionMode();
    fragment.getPager().silentRefresh();
    return Unit.INSTANCE;
  }
}
