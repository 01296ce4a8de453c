package com.quadebex.ads.util.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    /** The field's text. */
    @JvmStatic
    fun getText(editText: EditText): String = editText.text.toString()

    /** Hides the soft keyboard the view is typing into. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
