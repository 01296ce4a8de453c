/*
 * Receives a result count and shows it in the custom analyze screen's count TextView, filling the
 * custom_analyze_total_count string with the label for the activity's current target type and the
 * count formatted by FormatUtils.formatInt.
 */
package ui.report.actions;

import android.widget.TextView;

import app.ads.ui.FormatUtils;
import app.util.CommonUtilsKt;
import com.quadebex.ads.ui.report.analyze.CustomAnalyzeActivity;
import com.quadebex.amzad.cn.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultCountUpdateLambda extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final CustomAnalyzeActivity activity;

    public ResultCountUpdateLambda(CustomAnalyzeActivity customAnalyzeActivity) {
        super(1);
        this.activity = customAnalyzeActivity;
    }

    @Override
    public Unit invoke(Integer o) {
        // The count arrives boxed and is unboxed through Number, so a null count throws here.
        int intValue = ((Number) o).intValue();
        ((TextView) this.activity.findViewById(R.id.custom_analyze_tv_result_count)).setText(this.activity.getString(R.string.custom_analyze_total_count, CommonUtilsKt.getAnalyzeTargetLabel(this.activity, this.activity.targetType), FormatUtils.formatInt(intValue)));
        return Unit.INSTANCE;
    }
}
