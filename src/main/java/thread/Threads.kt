package thread

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs the action on the main thread after the delay. */
fun runDelayed(delayMillis: Long = 0L, action: Runnable) {
    mainHandler.postDelayed(action, delayMillis)
}
