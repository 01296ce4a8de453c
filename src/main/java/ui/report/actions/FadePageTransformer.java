/*
 * Fades ViewPager2 pages by their distance from the current position, through one shared static
 * instance.
 */
package ui.report.actions;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.quadebex.ads.ui.report.analyze.AnalyzeHomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FadePageTransformer implements ViewPager2.PageTransformer {
    public static final FadePageTransformer instance = new FadePageTransformer();

    @Override
    public final void transformPage(View page, float position) {
        int noTarget = AnalyzeHomeActivity.NO_TARGET;
        // Position 0 gives alpha 1 and ±0.5 gives 0.5. Anything at or beyond ±1 is clamped to
        // fully transparent.
        Intrinsics.checkNotNullParameter(page, "page");
        // Fade pages out as they move away from the center
        page.setAlpha(1 - Math.min(Math.abs(position), 1.0f));
    }
}
