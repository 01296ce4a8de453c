/*
 * Static view helpers for Java callers: a debounced click and several forms of setting one
 * visibility on many views.
 */
package views

import android.view.View

object ViewUtils {
    @JvmStatic
    fun setDebouncedClick(view: View, intervalMillis: Long, action: (View) -> Any?) =
        view.setDebouncedClickListener(intervalMillis) { action(it) }

    @JvmStatic
    fun setVisibility(vararg views: View, visibility: Int) {
        for (view in views) view.visibility = visibility
    }

    /**
     * The vararg overload above compiles to the same JVM signature, since a vararg becomes an
     * array, so this one needs its own JVM name; Kotlin callers that pass an array reach this one.
     */
    @JvmStatic
    @JvmName("setVisibilityOfArray")
    fun setVisibility(views: Array<out View>, visibility: Int) {
        for (view in views) view.visibility = visibility
    }

    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /** The visibility first, then the views. */
    @JvmStatic
    fun setVisibility(visibility: Int, vararg views: View) {
        for (view in views) view.visibility = visibility
    }
}
