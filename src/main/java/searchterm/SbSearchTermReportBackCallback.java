/*
 * Back-press handler for SbSearchTermReportFragment: when the registered OnBackPressedCallback
 * fires, it calls the fragment's exitSelectMode and then removes the callback.
 */
package searchterm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.term.SbSearchTermReportFragment;

public final class SbSearchTermReportBackCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<OnBackPressedCallback, Unit> {
  public final SbSearchTermReportFragment fragment;

  public SbSearchTermReportBackCallback(SbSearchTermReportFragment sbSearchTermReportFragment) {
    super(1);
    this.fragment = sbSearchTermReportFragment;
  }

  @Override
  public final Unit invoke(OnBackPressedCallback obj) {
    OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
    Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
    int defaultPageIndex = SbSearchTermReportFragment.DEFAULT_PAGE_INDEX;
    // exitSelectMode runs before remove, while this callback still holds the press; a later back
    // press reaches the dispatcher's other callbacks or its default handling.
    this.fragment.exitSelectMode();
    // the callback only handles a single back press
    onBackPressedCallback.remove();
    return Unit.INSTANCE;
  }
}
