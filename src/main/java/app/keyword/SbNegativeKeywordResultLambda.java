/*
 * Runs after sponsored brands negative keywords are created. It shows a message with the created
 * count, passed through DecimalUtils.orZero. It then returns RESULT_OK to the caller and closes
 * the activity.
 */
package app.keyword;

import com.quadebex.ads.ui.report.keyword.SbCreateNegativeKeywordActivity;
import com.quadebex.amzad.cn.R;

import util.DecimalUtils;
import presenter.CurrencyInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbNegativeKeywordResultLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
  public SbNegativeKeywordResultLambda(SbCreateNegativeKeywordActivity activity) {
    super(1);
    this.activity = activity;
  }

  public final SbCreateNegativeKeywordActivity activity;

  @Override
  public Unit invoke(Integer it) {
    CurrencyInfo currencyInfo = activity.getPresenter();
    String string = activity.getString(R.string.negative_keyword_creation_result, Integer.valueOf(DecimalUtils.orZero(it)));
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.negative_keyword_creation_result, it.orZero())");
    currencyInfo.showMessage(string);
    // The result is set before finish, so the calling screen sees it when it resumes.
    activity.setResult(-1);
    activity.finish();
    return Unit.INSTANCE;
  }
}
