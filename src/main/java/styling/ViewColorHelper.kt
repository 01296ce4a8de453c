package styling

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ViewColorHelper {
    /** The view's background colour from a colour resource. */
    @JvmStatic
    fun setBackgroundColor(view: View, @ColorRes color: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, color))
    }
}
