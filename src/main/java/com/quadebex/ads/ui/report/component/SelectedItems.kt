package com.quadebex.ads.ui.report.component

/** The selected rows, as the report click listeners read them. */
val <T> BaseSelectableAdapter<T>.selectedItems: List<T>
    get() = getSelectedItems()
