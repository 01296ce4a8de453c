/*
 * Handles the result of negative keyword creation. Given the created count, it shows a result
 * message through the presenter, marks the activity's result as OK and closes the screen.
 */
package app.zalsaria;

import com.quadebex.ads.ui.report.group.AddNegativeKeywordActivity;
import com.quadebex.amzad.cn.R;

import presenter.CurrencyInfo;
import util.DecimalUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NegativeKeywordResultCallback extends Lambda implements Function1 {
    public final AddNegativeKeywordActivity activity;

    public NegativeKeywordResultCallback(AddNegativeKeywordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Integer count = (Integer) o;
        CurrencyInfo info = activity.getPresenter();
        String string = activity.getString(R.string.negative_keyword_creation_result,
                Integer.valueOf(DecimalUtils.orZero(count)));
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.negative_keyword_creation_result, it.orZero())");
        info.showMessage(string);
        // -1 is Activity.RESULT_OK. It is set before finish because a result set after finishing
        // is not delivered to the launching screen.
        activity.setResult(-1);
        activity.finish();
        return Unit.INSTANCE;
    }
}
