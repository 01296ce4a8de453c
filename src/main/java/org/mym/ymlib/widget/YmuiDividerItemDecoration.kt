/*
 * getItemOffsets reserves a gap after a qualifying item: the drawable's intrinsic height in
 * vertical lists, or its width otherwise. onDraw paints the drawable into that gap. Both ask
 * hasDividerAfter, and a null drawable turns both off.
 */
package org.mym.ymlib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list divider (the maker's ymlib widget): [drawable] between the items of a vertical
 * (RecyclerView.VERTICAL) or horizontal list. [showDividers] says where: [SHOW_DIVIDER_MIDDLE]
 * only between items, [SHOW_DIVIDER_END] after the last item too.
 */
class YmuiDividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val showDividers: Int,
) : RecyclerView.ItemDecoration() {

    /** The divider; by default the theme's android:listDivider. */
    @JvmField
    var drawable: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        // The TypedArray is recycled even if the read throws; with no listDivider in the theme,
        // the drawable is null.
        try {
            getDrawable(0)
        } finally {
            recycle()
        }
    }

    /**
     * With 5 items, positions 0 to 3 get a divider, and position 4 gets one only under
     * SHOW_DIVIDER_END. A child at NO_POSITION, such as one being removed, gets none.
     */
    private fun hasDividerAfter(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Any showDividers value other than SHOW_DIVIDER_END acts as middle-only.
        return position < last || showDividers == SHOW_DIVIDER_END
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable
        if (divider == null || !hasDividerAfter(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == RecyclerView.VERTICAL) {
            // Drawables without a size report -1; coerceAtLeast(0) keeps that from becoming a
            // negative offset.
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(0))
        } else {
            outRect.set(0, 0, divider.intrinsicWidth.coerceAtLeast(0), 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDividerAfter(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // child.bottom ignores translationY, so during item animations the divider stays
                // at the child's laid-out edge.
                val top = child.bottom
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight,
                    top + divider.intrinsicHeight.coerceAtLeast(0))
            } else {
                val left = child.right
                divider.setBounds(left, parent.paddingTop, left + divider.intrinsicWidth.coerceAtLeast(0),
                    parent.height - parent.paddingBottom)
            }
            divider.draw(canvas)
        }
    }

    companion object {
        /** Dividers only between items. */
        const val SHOW_DIVIDER_MIDDLE = 1

        /** Dividers between items and after the last one. */
        const val SHOW_DIVIDER_END = 2
    }
}
