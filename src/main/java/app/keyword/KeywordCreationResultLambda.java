/*
 * Runs once a standard keyword creation request succeeds. It shows a message with the created
 * keyword count, passed through DecimalUtils.orZero. It then returns RESULT_OK (-1) to the caller
 * and closes the activity.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.CreateKeywordActivity;
import com.quadebex.amzad.cn.R;

import util.DecimalUtils;
import presenter.CurrencyInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeywordCreationResultLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
  public KeywordCreationResultLambda(CreateKeywordActivity activity) {
    super(1);
    this.activity = activity;
  }

  public final CreateKeywordActivity activity;

  @Override
  public Unit invoke(Integer it) {
    CurrencyInfo currencyInfo = activity.getPresenter();
    // The message template gets two arguments: the count and the localized object name for
    // keywords.
    String string = activity.getString(R.string.app_operation_result_creation, Integer.valueOf(DecimalUtils.orZero(it)), activity.getString(R.string.analyze_object_keyword));
    Intrinsics.checkNotNullExpressionValue(string, "getString(\n                        R.string.app_operation_result_creation,\n                        it.orZero(),\n                        getString(R.string.analyze_object_keyword)\n                    )");
    currencyInfo.showMessage(string);
    // Setting the result before finish lets the calling screen see that keywords were created.
    activity.setResult(-1);
    activity.finish();
    return Unit.INSTANCE;
  }
}
