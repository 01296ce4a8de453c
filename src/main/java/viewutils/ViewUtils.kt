package viewutils

import android.os.SystemClock
import android.view.View

object ViewUtils {
    /** A click listener that ignores taps coming within intervalMillis of the last one it took. */
    @JvmStatic
    fun setDebouncedClick(view: View, intervalMillis: Long, action: (View) -> Any?) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.uptimeMillis()
            if (lastClick == 0L || now - lastClick >= intervalMillis) {
                lastClick = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun setVisibility(vararg views: View, visibility: Int) {
        for (view in views) view.visibility = visibility
    }
}
