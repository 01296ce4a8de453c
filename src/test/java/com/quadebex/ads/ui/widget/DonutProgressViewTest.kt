/*
 * Robolectric tests for DonutProgressView that check how it reads its attributes, its measured
 * size, the share it gets from a value and a total, and the exception thrown when the inner width
 * equals the stroke width.
 */
package com.quadebex.ads.ui.widget

import android.app.Activity
import android.view.View
import com.quadebex.ads.RouterReset
import com.quadebex.amzad.cn.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DonutProgressViewTest {
    @get:Rule
    val router = RouterReset()

    /**
     * Builds the view in a set-up Activity with the stroke fixed at 20px and the highlight share
     * at 0.1, so only the inner width differs between tests.
     */
    private fun donut(innerWidth: String): DonutProgressView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.donutWidth, "20px").addAttribute(R.attr.donutInnerWidth, innerWidth)
            .addAttribute(R.attr.donutHighlightPercent, "0.1").build()
        return DonutProgressView(activity, attrs)
    }

    @Test
    fun readsItsAttributesAndShowsTheGivenShare() {
        val view = donut("40px")
        assertEquals(0.1f, view.highlightPercent)
        // Radius 30 (to the middle of the 20 px stroke) makes an 80 px ring.
        assertEquals(80, view.measureDimension(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)))
        // 1 of 4 gives the share 0.25; the Long overload with a total of 0 is expected to give 0,
        // not a division by zero.
        view.setHighlightValue(1, 4)
        assertEquals(0.25f, view.highlightPercent)
        view.setHighlightValue(0L, 0L)
        assertEquals(0f, view.highlightPercent)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aRingWithoutStrokeIsRefused() {
        donut("20px")
    }
}
