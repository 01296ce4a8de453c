package app.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.view.View
import android.widget.EditText

/** Reads edit texts and shows or hides the soft keyboard. */
object KeyboardUtils {
    @JvmStatic
    fun EditText.textOf(): String = text?.toString() ?: ""

    @JvmStatic
    fun getText(editText: EditText): String = editText.textOf()

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun getInputText(editText: EditText): String = editText.textOf()

    @JvmStatic
    fun hideSoftInput(activity: Activity) = hideKeyboard(activity)

    /** Hides the soft keyboard shown for the window this view is attached to. */
    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The edit text's text without leading and trailing blanks. */
    @JvmStatic
    fun getTrimmedText(editText: EditText): String = editText.textOf().trim()
}
