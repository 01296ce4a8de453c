/*
 * Back-press handler for SbKeywordSearchTermActivity, invoked with the OnBackPressedCallback it
 * was added as. It calls the activity's updateActionButtons and then removes itself.
 */
package searchterm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.term.SbKeywordSearchTermActivity;

public final class SbKeywordSearchTermBackCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<OnBackPressedCallback, Unit> {
  public final SbKeywordSearchTermActivity activity;

  public SbKeywordSearchTermBackCallback(SbKeywordSearchTermActivity sbKeywordSearchTermActivity) {
    super(1);
    this.activity = sbKeywordSearchTermActivity;
  }

  @Override
  public final Unit invoke(OnBackPressedCallback obj) {
    OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
    Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
    int defaultValue = SbKeywordSearchTermActivity.DEFAULT_VALUE;
    // This runs while the callback is still registered; after the removal below, later back
    // presses go to the dispatcher's other enabled callbacks or to the activity's default back
    // handling.
    this.activity.updateActionButtons();
    // the callback only handles a single back press
    onBackPressedCallback.remove();
    return Unit.INSTANCE;
  }
}
