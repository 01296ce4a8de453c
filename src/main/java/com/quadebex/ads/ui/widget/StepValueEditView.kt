/*
 * A horizontal row, inflated from a layout, with a plus image, a minus image and an edit field,
 * holding a BigDecimal value together with a step, a minimum and a maximum read from style
 * attributes. The two images each get a StepClickListener built from this view and 0 or 1, and the
 * edit field gets a StepTextWatcher. Assigning currentValue writes the value back into the field.
 */
package com.quadebex.ads.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.attrs.AttrIds
import com.quadebex.amzad.cn.R
import java.math.BigDecimal
import app.widget.StepClickListener
import app.widget.StepTextWatcher

class StepValueEditView : LinearLayout {

    /**
     * Should be positive
     */
    var stepLength: BigDecimal = BigDecimal.ONE
        set(value) {
            // BigDecimal comparison ignores scale, so 0.00 is rejected just like 0.
            if(value <= BigDecimal.ZERO) {
                throw IllegalArgumentException("Step length should be positive")
            }
            field = value
        }
    var minValue: BigDecimal
    var maxValue: BigDecimal

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = DEFAULT_ORIENTATION
        // Inflation must come before currentValue is assigned, because its setter looks up
        // step_edt_content.
        View.inflate(context, R.layout.layout_step_view, this)
        val a = context.obtainStyledAttributes(attrs, AttrIds.styleAttrIds)
        // Going through the float's string keeps its short decimal form, so 0.1f becomes 0.1
        // rather than its full binary expansion. This value is set before the watcher is attached,
        // so it does not reach StepTextWatcher.
        currentValue = BigDecimal(a.getFloat(0, 0f).toString())
        stepLength = BigDecimal(a.getFloat(3, 1f).toString())
        minValue = BigDecimal(a.getFloat(2, 0f).toString())
        maxValue = BigDecimal(a.getFloat(1, Float.MAX_VALUE).toString())
        a.recycle()

        findViewById<ImageView>(R.id.step_img_plus).setOnClickListener(StepClickListener(this, 0))
        findViewById<ImageView>(R.id.step_img_minus).setOnClickListener(StepClickListener(this, 1))

        val edtContent = findViewById<EditText>(R.id.step_edt_content)
        edtContent.addTextChangedListener(StepTextWatcher(this))
    }

    var currentValue: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            // stripTrailingZeros then toPlainString shows 2.50 as "2.5" and 10 as "10" rather than
            // "1E+1". The cursor is then moved to the end of the text.
            findViewById<EditText>(R.id.step_edt_content).setText(value.stripTrailingZeros().toPlainString())
            findViewById<EditText>(R.id.step_edt_content).setSelection(findViewById<EditText>(R.id.step_edt_content).text.length)
        }

    companion object{
        const val DEFAULT_ORIENTATION = LinearLayout.HORIZONTAL
    }

}
