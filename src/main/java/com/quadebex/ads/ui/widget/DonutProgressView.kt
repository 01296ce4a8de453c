/*
 * Draws a ring whose coloured share follows highlightPercent, which is set directly or as a ratio
 * through setHighlightValue. The constructor reads colours, widths, the start angle, the direction
 * and the mode from styled attributes, and turns them into a stroke width, a radius and angles.
 * onMeasure then fixes the centre and the square bounds that onDraw passes to drawArc, so drawing
 * relies on a measure pass having run. Each draw paints the full track first and lays the progress
 * arc over it, with either round caps or separate square edge caps depending on the mode.
 */
package com.quadebex.ads.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.attrs.AttrIds
import kotlin.math.PI
import kotlin.math.roundToInt

class DonutProgressView : View {

    private val paint = Paint()

    @ColorInt
    private var trackColor: Int

    @ColorInt
    private var progressColor: Int

    //  Draw Mode
    private val drawMode: Int
    private val strokeWidth: Float

    @ColorInt
    private val edgeColor: Int
    private var radius: Float
    private val sweepPadding: Float
    private val capAngle: Float
    /**
     * Any change redraws the view. Values at or below 0 show only the track, and values at or
     * above 1 show a full progress ring.
     */
    var highlightPercent: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val startAngle: Float
    private val sweepDirection: Int
    private val center = PointF()

    private val bounds = RectF()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val a = context.obtainStyledAttributes(attrs, AttrIds.themeAttrIds)
        trackColor = a.getColor(0, Color.LTGRAY)
        val donutWidth = a.getDimensionPixelSize(1, 0).toFloat()
        val donutInnerWidth = a.getDimensionPixelSize(2, 0).toFloat()
        progressColor = a.getColor(3, Color.BLUE)
        highlightPercent = a.getFloat(4, 0f)
        startAngle = a.getFloat(5, 0f)
        sweepDirection = a.getInt(6, DIRECTION_CLOCK)
        drawMode = a.getInt(9, MODE_FILL_ROUND)
        edgeColor = a.getColor(7, Color.WHITE)
        val capWidth = a.getDimensionPixelSize(8, 0).toFloat()
        a.recycle()

        if (donutInnerWidth == 0f || donutWidth == donutInnerWidth) {
            throw IllegalArgumentException("Donut width cannot be zero.")
        }

        if (sweepDirection != DIRECTION_CLOCK && sweepDirection != DIRECTION_COUNTER) {
            throw IllegalArgumentException("SweepDirection must be DIRECTION_CLOCK or DIRECTION_COUNTER.")
        }
        // Example: donutWidth 80 and donutInnerWidth 100 give strokeWidth 20 and radius 90, the
        // middle of the stroke, so the ring covers 80 to 100 from the centre.
        this.strokeWidth = donutInnerWidth - donutWidth
        this.radius = donutInnerWidth - this.strokeWidth / 2

        // Converts a length along the ring into degrees: with strokeWidth 20 and radius 90, 20 /
        // (180π) × 360 ≈ 12.7°.
        val unitDegree = strokeWidth / (radius * 2 * PI.toFloat()) * 360

        // Round caps extend each end of an arc by half the stroke width, so one stroke width of
        // angle is taken off the sweep to keep the rounded arc within the highlighted angle.
        this.sweepPadding = unitDegree
        // capWidth is converted the same way, giving the angle that each square edge cap covers in
        // MODE_FILL.
        this.capAngle = capWidth / (radius * 2 * PI.toFloat()) * 360
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.BUTT
        paint.strokeWidth = strokeWidth

        // draw trace
        if (highlightPercent <= 0 || highlightPercent >= 1) {
            paint.color = if (highlightPercent <= 0) trackColor else progressColor
            canvas.drawCircle(center.x, center.y, radius, paint)
            return
        }
        // draw trace
        paint.color = trackColor
        canvas.drawCircle(center.x, center.y, radius, paint)

        val highlightAngle = 360 * highlightPercent

        when (drawMode) {
            MODE_FILL_ROUND -> {
                var sweepAngle = highlightAngle - sweepPadding
                paint.color = progressColor
                paint.strokeCap = Paint.Cap.ROUND
                // Canvas angles grow clockwise from 3 o'clock, so a counter-clockwise arc is drawn
                // forward from startAngle - sweepAngle and ends on startAngle. For example,
                // startAngle -90 with a 77.3° sweep draws from -167.3 to -90.
                val arcStartAngle = if (sweepDirection == DIRECTION_COUNTER) { //  从左侧开始画，需要剪掉 sweepAngle 的弧度
                    startAngle - sweepAngle
                } else {
                    startAngle
                }
                canvas.drawArc(bounds, arcStartAngle, sweepAngle, false, paint)
            }

            MODE_FILL -> {
                var sweepAngle = highlightAngle
                var arcStartAngle: Float
                var arcEndAngle: Float
                var innerArcStartAngle: Float
                var innerArcEndAngle: Float

                // Clockwise example with startAngle 0, 50% and capAngle 10: progress covers 10 to
                // 170, and the edge caps cover 0 to 10 and 170 to 180. Counter-clockwise mirrors
                // this, with progress from -170 to -10 and caps from -10 to 0 and from -180 to
                // -170.
                var innerArcAngle = sweepAngle - 2 * capAngle
                if (sweepDirection == DIRECTION_COUNTER) {
                    // counter
                    innerArcStartAngle = startAngle - capAngle
                    innerArcEndAngle = startAngle - sweepAngle
                    arcStartAngle = innerArcStartAngle - innerArcAngle
                } else {
                    //  clock
                    arcStartAngle = startAngle + capAngle
                    arcEndAngle = sweepAngle + startAngle - capAngle
                    innerArcStartAngle = startAngle
                    innerArcEndAngle = arcEndAngle
                }
                paint.color = progressColor
                canvas.drawArc(bounds, arcStartAngle, innerArcAngle, false, paint)

                paint.color = edgeColor
                // Caps are butt-ended so that each covers exactly capAngle beside one end of the
                // progress arc.
                paint.strokeCap = Paint.Cap.BUTT
                canvas.drawArc(bounds, innerArcStartAngle, capAngle, false, paint)
                canvas.drawArc(bounds, innerArcEndAngle, capAngle, false, paint)
            }
        }
    }

    /**
     * 测量长宽
     * @param measureSpec
     */
    fun measureDimension(measureSpec: Int): Int {
        var result: Int = View.MeasureSpec.getSize(measureSpec) // Get the requested size
        // The default is the outer diameter of the ring: 2 × 90 + 20 = 200 for the example above.
        // AT_MOST caps it at the offered size, UNSPECIFIED takes it as is, and EXACTLY keeps the
        // offered size.
        val defaultSize = (2 * radius + strokeWidth).roundToInt()
        when (View.MeasureSpec.getMode(measureSpec)) {
            View.MeasureSpec.AT_MOST -> result = Math.min(defaultSize, result)
            View.MeasureSpec.UNSPECIFIED -> result = defaultSize
            View.MeasureSpec.EXACTLY -> {
            }
            else -> throw IllegalArgumentException("unsupported measure mode " + View.MeasureSpec.getMode(measureSpec))
        }
        return result
    }

    /**
     *
     * @param highlight 已占的百分比，如，使用 [大小] 或者 [个数] 之类
     * @param total 总共的比值，如使用 [总容量] 或者 [总个数] 之类
     */
    fun setHighlightValue(highlight: Number, total: Number) {
        // A zero on either side yields 0 without dividing. Otherwise 3 of 12 gives 0.25, and a
        // highlight above the total gives a value over 1, which is drawn as a full ring.
        highlightPercent = if (highlight.toFloat() == 0f || total.toFloat() == 0f) {
            0f
        } else {
            highlight.toFloat() / total.toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureDimension(widthMeasureSpec)
        val height = measureDimension(heightMeasureSpec)
        if (radius == 0f) {
            throw IllegalArgumentException("Donut radius cannot be zero.")
        }
        // The centre sits in the middle of the measured size, and bounds is the square around the
        // stroke's centre line, so the stroke reaches strokeWidth / 2 beyond it.
        center.set(width / 2f, height / 2f)
        bounds.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius)
        setMeasuredDimension(width, height)
    }

    companion object {
        /**
         * Compared against the integer read for the sweep direction attribute; the constructor
         * rejects any other value.
         */
        private const val DIRECTION_CLOCK = 1 //  顺时针
        private const val DIRECTION_COUNTER = 2 //  逆时针
        /**
         * A draw mode other than these two draws only the track.
         */
        private const val MODE_FILL = 1
        private const val MODE_FILL_ROUND = 2
    }

}
