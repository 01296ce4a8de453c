package app.chart.provider;

import e1.a_2;

/**
 * Adds bar data and the two bar drawing flags to the shared provider.
 */
public interface BarDataProvider extends BarLineScatterCandleBubbleProvider {

    a_2 getBarData();
    boolean isDrawBarShadowEnabled();
    boolean isDrawValueAboveBarEnabled();
}
