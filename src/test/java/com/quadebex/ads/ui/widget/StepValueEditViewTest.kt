/*
 * Robolectric test that builds a StepValueEditView starting at 2.5 within 0 to 5 with steps of 1,
 * drives its plus and minus images and its text field, and checks currentValue and the text shown.
 */
package com.quadebex.ads.ui.widget

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import com.quadebex.ads.RouterReset
import com.quadebex.amzad.cn.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class StepValueEditViewTest {
    @get:Rule
    val router = RouterReset()

    private fun stepper(): StepValueEditView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.initialValue, "2.5").addAttribute(R.attr.maxValue, "5")
            .addAttribute(R.attr.minValue, "0").addAttribute(R.attr.stepLength, "1").build()
        return StepValueEditView(activity, attrs)
    }

    @Test
    fun plusAndMinusStepWithinTheLimitsTheLayoutGives() {
        val view = stepper()
        val plus = view.findViewById<ImageView>(R.id.step_img_plus)
        val field = view.findViewById<EditText>(R.id.step_edt_content)
        assertEquals("2.5", field.text.toString())
        plus.performClick()
        // compareTo ignores scale, so 3.5 and 3.50 both pass, where equals would not.
        assertEquals(0, view.currentValue.compareTo(BigDecimal("3.5")))
        plus.performClick()
        // From 3.5, these clicks would reach 4.5 and then 5.5; the field shows 5, so stepping
        // stops at maxValue.
        plus.performClick()
        assertEquals("5", field.text.toString())

        field.setText("1.25")
        assertEquals(0, view.currentValue.compareTo(BigDecimal("1.25")))
        // From 1.25, one step gives 0.25 and the next would give -0.75, which the check expects to
        // end at minValue 0.
        view.findViewById<ImageView>(R.id.step_img_minus).performClick()
        view.findViewById<ImageView>(R.id.step_img_minus).performClick()
        assertEquals(0, view.currentValue.compareTo(BigDecimal.ZERO))
    }
}
