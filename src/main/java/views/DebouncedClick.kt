package views

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores clicks coming within [interval] ms of the last one it passed on.
 */
fun View.setDebouncedClickListener(interval: Long, block: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            block(view)
        }
    }
}
