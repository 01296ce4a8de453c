package views

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colours from resources. */
object ColorResolver {
    /** Sets the text colour from a colour resource. */
    @JvmStatic
    fun setTextColorRes(textView: TextView, @ColorRes colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }
}
