package app.chart.data;

import android.graphics.DashPathEffect;

import e1.ChartDataEntry;

import f1.FillFormatter;

/**
 * Extends LineDataSet, so it also carries line fill and circle settings, plus candle colors and
 * shadows.
 */
public interface CandleDataSet extends LineDataSet<ChartDataEntry> {
    int getDecreasingColor();

    float getShadowSize();

    boolean isShowCandleBar();

    int getIncreasingColor();

    float getBarSpace();

    boolean isShowingShadow();

    DashPathEffect getShadowDashEffect();

    float getShadowSizeFactor();

    int getShadowColor();

    int getShadowColorForIndex(int index);

    boolean isDecreasingFilled();

    FillFormatter getFillFormatter();

}
