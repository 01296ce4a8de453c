package app.toast

import android.content.Context

/** Shows a toast message for the given Toast duration. */
interface ToastShower {
    fun show(context: Context, message: CharSequence, duration: Int)
}
