/*
 * Back-press handler for KeywordSearchTermActivity, written as a one-argument Kotlin function over
 * the OnBackPressedCallback it was added as. On a back press it calls the activity's
 * showSelectionActions and then unregisters itself from the dispatcher.
 */
package searchterm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.term.KeywordSearchTermActivity;

public final class KeywordSearchTermBackCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<OnBackPressedCallback, Unit> {
  public final KeywordSearchTermActivity activity;

  public KeywordSearchTermBackCallback(KeywordSearchTermActivity keywordSearchTermActivity) {
    super(1);
    this.activity = keywordSearchTermActivity;
  }

  /**
   * The receiver must be non-null, or checkNotNullParameter throws before the activity is touched;
   * once it is removed, later presses go to the dispatcher's other callbacks or default handling.
   */
  @Override
  public final Unit invoke(OnBackPressedCallback obj) {
    OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
    Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
    int defaultValue = KeywordSearchTermActivity.DEFAULT_VALUE;
    this.activity.showSelectionActions();
    // the callback only handles a single back press
    onBackPressedCallback.remove();
    return Unit.INSTANCE;
  }
}
