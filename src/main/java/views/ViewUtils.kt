package views

import android.view.View

object ViewUtils {
    @JvmStatic
    fun setVisibility(vararg views: View, visibility: Int) {
        for (view in views) view.visibility = visibility
    }
}
