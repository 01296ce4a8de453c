/*
 * Callback that fills a custom expression fragment's reference panel from one reference statistics
 * object. It writes the max, min, average and median, each formatted according to the fragment's
 * exprType. It then shows or hides the per-conversion line and divider depending on exprType.
 * Types 2 and 3 also fill that line with an average-per-order figure: clicks for 2, cost for 3.
 * Each view is looked up again through fragment.getView() just before it is used.
 */
package ui.report.actions;

import android.view.View;
import android.widget.TextView;

import app.ads.ui.FormatUtils;
import app.util.CommonUtilsKt;

import com.quadebex.ads.repo.entity.vo.SpFilterReferenceVo;
import com.quadebex.ads.ui.report.analyze.CustomExpressionFragment;

import kotlin.jvm.internal.Lambda;

import views.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * 绑定表达式参考指标的数据源
 */
public final class ExpressionReferenceBinder extends Lambda<Unit> implements Function1<SpFilterReferenceVo, Unit> {
    public final CustomExpressionFragment fragment;

    /**
     * @param fragment:CustomExpressionFragment
     */
    public ExpressionReferenceBinder(final CustomExpressionFragment fragment) {
        // Arity 1, matching Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final SpFilterReferenceVo item) {
        // A null reference object fails at once with IllegalStateException, before any view is
        // touched.
        if (item == null) {
            throw new IllegalStateException("Required value was null.");
        }
        final SpFilterReferenceVo refer = item;
        // If getView() returns null, each lookup yields null and the following setText throws
        // NullPointerException, so this must run while the fragment's view exists.
        View view = this.fragment.getView();
        // The third argument is true for max and min but false for average and median, so the two
        // pairs are formatted with different flag values.
        String formatValueByType = CommonUtilsKt.formatValueByType(this.fragment.exprType, refer.getMax(), true);
        // 最大值
        TextView view1 = (TextView) (view == null ? null : (TextView) view.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_max));
        view1.setText(formatValueByType);
        // 最小值
        view = this.fragment.getView();
        view1 = (TextView) (view == null ? null : (TextView) view.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_min));
        view1.setText(CommonUtilsKt.formatValueByType(this.fragment.exprType, refer.getMin(), true));
        // 平均值
        view = this.fragment.getView();
        view1 = (TextView) (view == null ? null : (TextView) view.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_avg));
        view1.setText(CommonUtilsKt.formatValueByType(this.fragment.exprType, refer.getAvg(), false));
        // 中位值
        view = this.fragment.getView();
        view1 = (TextView) (view == null ? null : (TextView) view.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_med));
        view1.setText(CommonUtilsKt.formatValueByType(this.fragment.exprType, refer.getMedian(), false));
        // Types 2 and 3 pass 0 to ViewUtils.setVisibilityOfArray for the per-conversion line and
        // divider; every other type passes 8 and hides the line with GONE.
        if (this.fragment.exprType == 2) {
            // Index 0 holds the per-conversion text and index 1 the divider, so one
            // setVisibilityOfArray call changes both.
            View[] views = new View[2];
            View view2 = this.fragment.getView();
            views[0] = (TextView) (view2 == null ? null : (View) view2.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_per_conversion));
            view2 = this.fragment.getView();
            views[1] = (View) (view2 == null ? null : (View) view2.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_v_divider));
            // 0 is View.VISIBLE.
            ViewUtils.setVisibilityOfArray(views, 0);
            view = this.fragment.getView();
            view1 = (TextView) (view == null ? null : (TextView) view.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_per_conversion));
            // The template gets the expression label for exprType and avgClicksPerOrder formatted
            // by formatAmountDefaults with false and 1.
            String s = this.fragment.getString(com.quadebex.amzad.cn.R.string.custom_analyze_expression_ref_avg_per_conversion, CommonUtilsKt.getExpressionLabel(this.fragment.requireContext(), this.fragment.exprType), FormatUtils.formatAmountDefaults(refer.getAvgClicksPerOrder(), false, 1));
            view1.setText(s);
        } else if (this.fragment.exprType == 3) {
            // Same steps as the type 2 branch; only the figure placed in the text differs.
            View[] views = new View[2];
            View view3 = this.fragment.getView();
            views[0] = (TextView) (view3 == null ? null : (View) view3.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_per_conversion));
            view3 = this.fragment.getView();
            views[1] = (View) (view3 == null ? null : (View) view3.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_v_divider));
            ViewUtils.setVisibilityOfArray(views, 0);
            view = this.fragment.getView();
            view1 = (TextView) (view == null ? null : (TextView) view.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_per_conversion));
            // Same template as type 2, but the amount is avgCostPerOrder instead of average
            // clicks.
            String s = this.fragment.getString(com.quadebex.amzad.cn.R.string.custom_analyze_expression_ref_avg_per_conversion, CommonUtilsKt.getExpressionLabel(this.fragment.requireContext(), this.fragment.exprType), FormatUtils.formatAmountDefaults(refer.getAvgCostPerOrder(), false, 1));
            view1.setText(s);
        } else {
            View[] views = new View[2];
            View view3 = this.fragment.getView();
            views[0] = (TextView) (view3 == null ? null : (View) view3.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_per_conversion));
            view3 = this.fragment.getView();
            views[1] = (View) (view3 == null ? null : (View) view3.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_v_divider));
            ViewUtils.setVisibilityOfArray(views, 8);
            view = this.fragment.getView();
            view1 = (TextView) (view == null ? null : (TextView) view.findViewById(com.quadebex.amzad.cn.R.id.custom_expression_tv_per_conversion));
            // Sets GONE on the per-conversion text a second time; its text is not cleared, so a
            // string from an earlier type 2 or 3 bind stays in the hidden view.
            view1.setVisibility(8);
        }

        return Unit.INSTANCE;
    }
}
