/*
 * Back-press handler registered while the search term report is in selection mode. The first back
 * press leaves selection mode instead of leaving the screen. It then removes its own callback, so
 * the next back press uses the default behavior until a new callback is added.
 */
package app.keyword;

import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.keyword.SearchTermReportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTermBackPressedLambda extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
  public SearchTermBackPressedLambda(SearchTermReportFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  public final SearchTermReportFragment fragment;

  @Override
  public Unit invoke(OnBackPressedCallback callback) {
    Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
    fragment.exitSelectionMode();
    // Without this removal, every later back press would be caught here and the user could not
    // leave the screen.
    callback.remove();
    return Unit.INSTANCE;
  }
}
