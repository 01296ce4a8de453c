// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, JitPack only, not served):
// named by the app's candle data-set contract; nothing in the app implements it.
package com.github.mikephil.charting.formatter;

public interface IFillFormatter {
}
