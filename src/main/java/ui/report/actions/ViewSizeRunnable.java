/*
 * Runnable that either applies a width or paints a funnel background on a view, chosen by mode.
 * Mode 0 sets the stored value as the layout width; any other mode treats the value as a base
 * color and builds a FunnelDrawable sized from the view's measured size.
 */
package ui.report.actions;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import app.log.Logger;
import kotlin.math.MathKt;
import app.widget.FunnelDrawable;
import kotlin.collections.CollectionsKt;
import util.DecimalUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ViewSizeRunnable implements Runnable {

    public final int mode;
    public final View view;

    public final int value;

    public ViewSizeRunnable(View view, int value, int mode) {
        this.mode = mode;
        this.view = view;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                View view = this.view;
                int width = this.value;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = width;
                // Assigning the layout params back is what requests a new layout; changing the
                // width field alone would not.
                view.setLayoutParams(layoutParams);
                break;
            default:
                View view2 = this.view;
                int color = this.value;
                Intrinsics.checkNotNullParameter(view2, "$targetView");
                // The funnel needs real measurements, so a zero width or height only logs a
                // warning; views that already have a background are skipped, so running twice does
                // not repaint.
                if (view2.getMeasuredWidth() == 0 || view2.getMeasuredHeight() == 0) {
                    Logger.warn$default(Logger.instance, "获取到的宽度为 " + view2.getMeasuredWidth() + ", 高度为 " + view2.getMeasuredHeight() + "，无法绘制漏斗图", null, 2);
                    break;
                } else if (view2.getBackground() != null) {
                    Logger.warn$default(Logger.instance, "该 view 已经有背景图，无需再次绘制", null, 2);
                    break;
                } else {
                    float measuredWidth = (float) view2.getMeasuredWidth();
                    float dimension = DecimalUtils.dpToPx(108);
                    float measuredHeight = (float) (view2.getMeasuredHeight() + 0);
                    // alpha factors of the funnel's layers, applied to the base color
                    Iterable alphaFactors = CollectionsKt.listOf(new Double[]{Double.valueOf(0.5d), Double.valueOf(0.75d), Double.valueOf(1.0d), Double.valueOf(1.0d)});
                    ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alphaFactors, 10));
                    for (Object obj : alphaFactors) {
                        arrayList.add(Integer.valueOf(ColorUtils.setAlphaComponent(color, MathKt.roundToInt(((Number) obj).doubleValue() * 255.0d))));
                    }
                    view2.setBackground(new FunnelDrawable(measuredWidth, dimension, measuredHeight, arrayList));
                    break;
                }
        }
    }
}
