package recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.RecyclerViewExtensions
import com.chad.library.adapter.base.BaseQuickAdapter

/** The list's default divider. */
fun RecyclerView.addDivider() = addDivider(null)

/** A linear layout manager and the adapter, without an empty view. */
fun RecyclerView.setupAdapter(adapter: BaseQuickAdapter<*, *>) = RecyclerViewExtensions.setEmptyView(this, adapter, null)

/** The default divider between rows. */
fun RecyclerView.setupLayout() = addDivider()
