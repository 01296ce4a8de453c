/*
 * Callback, run with a paged result, that rewrites the analyze result screen's count label. It
 * builds the label from the formatted item count and the screen's title text, then returns Unit as
 * a one-argument Kotlin function.
 */
package ui.report.actions;

import android.app.Activity;
import android.widget.TextView;

import com.quadebex.ads.repo.entity.PagedObject;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;

import kotlin.jvm.internal.Lambda;

import reportui.TotalCountFormatKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AnalyzeCountUpdater
        extends Lambda<Unit>
        implements Function1<PagedObject<Object>, Unit> {
    public final AbsAnalyzeResultActivity<?, ?> activity;

    /**
     * @param activity AbsAnalyzeResultActivity
     */
    public AnalyzeCountUpdater(final AbsAnalyzeResultActivity<?, ?> activity) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(final PagedObject<Object> item) {
        // The layout must contain analyze_result_tv_count, because the result of the lookup is
        // used without a null check.
        TextView countView = (TextView) this.activity.findViewById(com.quadebex.amzad.cn.R.id.analyze_result_tv_count);
        Activity activity1 = this.activity;
        // The analyze_result_count format string receives the formatted count first and the title
        // string second.
        Object[] args = new Object[2];
        args[0] = TotalCountFormatKt.formatItemCount(item);
        args[1] = this.activity.getString(this.activity.getTitleRes());
        countView.setText(activity1.getString(com.quadebex.amzad.cn.R.string.analyze_result_count, args));
        return Unit.INSTANCE;
    }
}
