package selection

import android.view.View

/**
 * Views of which at most one is selected (isSelected). Listeners registered for "select" hear
 * (view, selected) for every view whenever the selection changes.
 */
class SelectionGroup<V : View>(vararg views: V) {

    val views: List<V> = views.toList()

    private val listeners = mutableListOf<(V, Boolean) -> Unit>()

    var selected: V? = null
        private set

    fun addListener(event: String, listener: (V, Boolean) -> Unit) {
        if (event == "select") {
            listeners.add(listener)
        }
    }

    fun select(view: View) {
        views.forEach { v ->
            val isSelected = v === view
            v.isSelected = isSelected
            if (isSelected) {
                selected = v
            }
            listeners.forEach { it(v, isSelected) }
        }
    }
}
