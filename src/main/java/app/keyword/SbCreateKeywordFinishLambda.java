/*
 * Runs when the result prompt after sponsored brands keyword creation is dismissed. It returns
 * RESULT_OK and closes the screen only when at least one keyword was created. With count 0 the
 * user stays and can retry.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.SbCreateKeywordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SbCreateKeywordFinishLambda extends Lambda<Unit> implements Function0<Unit> {
  public SbCreateKeywordFinishLambda(int count, SbCreateKeywordActivity activity) {
    super(0);
    this.count = count;
    this.activity = activity;
  }

  public final int count;
  public final SbCreateKeywordActivity activity;

  @Override
  public Unit invoke() {
    // For count 0, meaning full failure, the activity stays open with its rows.
    if (count > 0) {
      activity.setResult(-1);
      activity.finish();
    }
    return Unit.INSTANCE;
  }
}
