package helpers

import android.widget.TextView
import selection.SelectionGroup

object ViewSelectionFactory {
    /** A single-choice group over the views. */
    @JvmStatic
    fun createGroup(vararg views: TextView): SelectionGroup<TextView> = SelectionGroup(*views)
}
