// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, JitPack only, not served):
// the legend's settings (kept, not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
