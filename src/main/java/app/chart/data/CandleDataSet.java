/*
 * Candle data set contract over plain Entry values, built on LineDataSet, adding increasing and
 * decreasing colors, bar spacing, shadow styling and fill settings. Implementations supply every
 * value; nothing is computed here.
 */
package app.chart.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.IFillFormatter;

public interface CandleDataSet extends LineDataSet<Entry> {
    int getDecreasingColor();

    float getShadowSize();

    boolean isShowCandleBar();

    int getIncreasingColor();

    float getBarSpace();

    boolean isShowingShadow();

    DashPathEffect getShadowDashEffect();

    float getShadowSizeFactor();

    int getShadowColor();

    /**
     * Takes an index, unlike the single-color getShadowColor.
     */
    int getShadowColorForIndex(int index);

    boolean isDecreasingFilled();

    IFillFormatter getFillFormatter();

}
