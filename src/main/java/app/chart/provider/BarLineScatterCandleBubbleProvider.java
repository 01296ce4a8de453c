package app.chart.provider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Shared by bar, line, scatter, candle and bubble providers, with per-axis transformers.
 */
public interface BarLineScatterCandleBubbleProvider extends ChartDataProvider {

    /**
     * Gives the value-to-pixel transformer for the given axis.
     */
    Transformer getTransformer(YAxis.AxisDependency axis);

    /** Returns true if inverted, false if not */
    boolean isInverted(YAxis.AxisDependency axis);

    /**
     * the lowest x-index (value on the x-axis) that is still visible on the
     * chart.
     */
    float getLowestVisibleX();

    /**
     * the highest x-index (value on the x-axis) that is still visible on the
     * chart.
     */
    float getHighestVisibleX();

    /**
     * Overrides ChartDataProvider.getData with a covariant return, so BarLineScatterCandleBubbleData
     * must stay a subtype of ChartData.
     */
    BarLineScatterCandleBubbleData getData();
}
