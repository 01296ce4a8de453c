/*
 * Kotlin top-level visibility helpers; each passes its views on as an array to ViewUtils, and gone
 * and visible fix the value.
 */
package views

import android.view.View

fun setVisibility(vararg views: View, visibility: Int) = ViewUtils.setVisibility(views, visibility)

fun applyVisibility(views: Array<out View>, visibility: Int) = ViewUtils.setVisibility(views, visibility)

fun gone(vararg views: View) = ViewUtils.setVisibility(views, View.GONE)

fun visible(vararg views: View) = ViewUtils.setVisibility(views, View.VISIBLE)
