/*
 * Shows the outcome of a sponsored brands keyword creation request. It compares the created count
 * with the number of rows in the adapter to pick one of three title and message pairs. The
 * prompt's button runs SbCreateKeywordFinishLambda, which closes the screen when anything was
 * created.
 */
package app.keyword;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadebex.ads.ui.report.keyword.SbCreateKeywordActivity;
import com.quadebex.amzad.cn.R;

import app.ads.ui.FormatUtils;
import app.click.PromptDialogKt;
import util.DecimalUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbKeywordCreationResultLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
  public SbKeywordCreationResultLambda(SbCreateKeywordActivity activity) {
    super(1);
    this.activity = activity;
  }

  public final SbCreateKeywordActivity activity;

  @Override
  public Unit invoke(Integer it) {
    Pair result;
    // The created count, passed through DecimalUtils.orZero before the comparison.
    int successSize = DecimalUtils.orZero(it);
    BaseQuickAdapter baseQuickAdapter = activity.adapter;
    // The adapter is initialized late. Reaching here before setup throws the Kotlin
    // uninitialized-property error, not a null pointer error.
    if (baseQuickAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    int totalSize = baseQuickAdapter.getData().size();
    // Equality is checked first. So an empty list with 0 created still shows the success texts.
    if (successSize == totalSize) {
      result = new Pair(activity.getString(R.string.sb_keyword_creation_title_succeed, new Object[]{Integer.valueOf(successSize)}), activity.getString(R.string.sb_keyword_creation_msg_succeed));
    } else if (successSize == 0) {
      result = new Pair(activity.getString(R.string.sb_keyword_creation_title_failed), activity.getString(R.string.sb_keyword_creation_msg_failed, new Object[]{FormatUtils.formatInt(totalSize)}));
    } else {
      // Partial case: 5 rows with 3 created gives the success title with 3 and a partial message
      // with 5 - 3 = 2.
      result = new Pair(activity.getString(R.string.sb_keyword_creation_title_succeed, new Object[]{Integer.valueOf(successSize)}), activity.getString(R.string.sb_keyword_creation_msg_partial_succeed, new Object[]{FormatUtils.formatInt(totalSize - successSize)}));
    }
    String title = (String) result.getFirst();
    String message = (String) result.getSecond();
    Activity host = activity;
    // The false argument and the two nulls are passed through as given. The finish lambda gets
    // successSize, so it can decide whether to close.
    PromptDialogKt.showPrompt(host, title, message, false, null, null, host.getString(R.string.app_action_read), new SbCreateKeywordFinishLambda(successSize, activity), 24);
    return Unit.INSTANCE;
  }
}
