/*
 * Adds multi-selection by position to a quick adapter. selections maps an item index to a flag,
 * and only entries equal to true count as selected, so a missing key reads as unselected. Turning
 * selection mode off clears every flag, and both mode changes and select-all redraw the whole
 * list.
 */
package com.quadebex.ads.ui.report.component

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSelectableAdapter<T>(
    @LayoutRes itemLayout: Int
): BaseQuickAdapter<T, BaseViewHolder>(itemLayout) {

    @JvmField
    var selectionMode: Boolean = false
    var selections: MutableMap<Int, Boolean> = mutableMapOf()

    fun getSelectedItems(): List<T> {
        val items = mutableListOf<T>()
        data.forEachIndexed { position, it ->
            if (selections[position] == true) items.add(it)
        }
        return items
    }

    // Selects every item unless all are already selected, in which case all are deselected.
    fun toggleSelectAll() {
        val selectAll = data.indices.any { selections[it] != true }

        data.forEachIndexed { index, _ ->
            selections[index] = selectAll
        }

        notifyDataSetChanged()
    }

    fun setSelectionMode(mode: Boolean) {
        selectionMode = mode
        if (!mode) selections.clear()
        notifyDataSetChanged()
    }

    fun isSelected(position: Int) = selections[position] == true

    fun toggleSelection(position: Int) {
        val cs = isSelected(position)
        // This only changes the map. Nothing here redraws the row, so the new state shows only
        // after the caller refreshes it.
        selections[position] = !cs
    }



}
