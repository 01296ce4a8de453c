// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, JitPack only, not served):
// named by the app's chart provider contract; the stand-in draws nothing, so it maps nothing.
package com.github.mikephil.charting.utils;

public class Transformer {
}
