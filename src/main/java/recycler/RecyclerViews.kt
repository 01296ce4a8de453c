package recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.RecyclerViewExtensions
import com.chad.library.adapter.base.BaseQuickAdapter

// The Kotlin callers' names for the list helpers of app.ui.recycler.RecyclerViewExtensions.

/** A linear layout manager and the adapter, plus the adapter's empty view when a factory is given. */
fun RecyclerView.setEmptyView(adapter: BaseQuickAdapter<*, *>, emptyViewFactory: (() -> View)? = null) =
    RecyclerViewExtensions.setEmptyView(this, adapter, emptyViewFactory)

fun RecyclerView.bindAdapter(adapter: BaseQuickAdapter<*, *>) = setEmptyView(adapter)

fun RecyclerView.setLinearLayoutManager() {
    layoutManager = LinearLayoutManager(context)
}

/** A divider between the items; a null drawable keeps the divider's default. */
fun RecyclerView.addDivider(@DrawableRes drawableRes: Int?) = RecyclerViewExtensions.addDivider(this, drawableRes)
