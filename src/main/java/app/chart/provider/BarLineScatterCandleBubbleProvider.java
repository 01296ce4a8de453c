package app.chart.provider;

import d1.j_2;
import e1.d_2;
import n1.e_2;

/**
 * Shared by bar, line, scatter, candle and bubble providers, with per-axis transformers.
 */
public interface BarLineScatterCandleBubbleProvider extends ChartDataProvider {

    /**
     * Gives the value-to-pixel transformer for the given axis.
     */
    e_2 getTransformer(j_2.a_2 axis);

    /** Returns true if inverted, false if not */
    boolean isInverted(j_2.a_2 axis);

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
     * Overrides ChartDataProvider.getData with a covariant return, so d_2 must stay a subtype of
     * j_2.
     */
    d_2 getData();
}
