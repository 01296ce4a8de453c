package views

import android.view.View

/** The same visibility for every view of the array. */
fun Array<out View>.setVisibility(visibility: Int) = ViewUtils.setVisibility(this, visibility)

/** Hides the views, taking no room (GONE). */
fun hidden(vararg views: View) = ViewUtils.setVisibility(views, View.GONE)
