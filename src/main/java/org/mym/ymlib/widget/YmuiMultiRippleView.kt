package org.mym.ymlib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Concentric ripples spreading from the centre (the maker's ymlib widget). [animator] drives
 * [progress] from 0 to 100 over and over; its duration is one ripple's travel.
 */
class YmuiMultiRippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** How many ripples are on their way at once. */
    var rippleCount = 3

    /** Where the ripples are, 0..100; setting it redraws. */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFF2876FF.toInt()
    }

    val animator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = 2000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { progress = it.animatedValue as Int }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxRadius = minOf(width, height) / 2f
        if (maxRadius <= 0f) return
        for (i in 0 until rippleCount) {
            // Each ripple starts a fixed share of the travel after the one before it.
            val fraction = ((progress / 100f) + i.toFloat() / rippleCount) % 1f
            paint.alpha = ((1f - fraction) * 96).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * fraction, paint)
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
