package colors

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorResolver {
    /** The colour value of a colour resource. */
    @JvmStatic
    @ColorInt
    fun resolve(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
