package searchterm;

import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.term.SbSearchTermReportFragment;

/**
 * Handles one back press by leaving the fragment's select mode instead of the default back action,
 * then unregisters itself.
 */
public final class SbSearchTermReportBackCallback extends a5.i_2 implements z4.l_2 {
  public final SbSearchTermReportFragment fragment;

  public SbSearchTermReportBackCallback(SbSearchTermReportFragment sbSearchTermReportFragment) {
    super(1);
    this.fragment = sbSearchTermReportFragment;
  }

  @Override
  public final Object invoke(Object obj) {
    OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
    s.a_2.g(onBackPressedCallback, "$this$addCallback");
    int defaultPageIndex = SbSearchTermReportFragment.DEFAULT_PAGE_INDEX;
    this.fragment.exitSelectMode();
    // the callback only handles a single back press
    onBackPressedCallback.remove();
    return q4.m_2.a;
  }
}
