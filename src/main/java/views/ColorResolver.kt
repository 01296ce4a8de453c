package views

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colours from resources. */
object ColorResolver {
    /** The colour value of a colour resource. */
    @JvmStatic
    @ColorInt
    fun resolve(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** Sets the text colour from a colour resource. */
    @JvmStatic
    fun setTextColorRes(textView: TextView, @ColorRes colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }
}
