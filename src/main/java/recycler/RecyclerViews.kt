package recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import org.mym.ymlib.widget.YmuiDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

/** A linear layout manager and the adapter, plus the adapter's empty view when a factory is given. */
fun RecyclerView.setEmptyView(adapter: BaseQuickAdapter<*, *>, emptyViewFactory: (() -> View)? = null) {
    bindAdapter(adapter)
    if (emptyViewFactory != null) {
        adapter.setEmptyView(emptyViewFactory())
    }
}

fun RecyclerView.bindAdapter(adapter: BaseQuickAdapter<*, *>) {
    setLinearLayoutManager()
    this.adapter = adapter
}

fun RecyclerView.setLinearLayoutManager() {
    layoutManager = LinearLayoutManager(context)
}

/** A divider between the items; a null drawable keeps the divider's default. */
fun RecyclerView.addDivider(@DrawableRes drawableRes: Int?) {
    val divider = YmuiDividerItemDecoration(context, RecyclerView.VERTICAL, YmuiDividerItemDecoration.SHOW_DIVIDER_MIDDLE)
    if (drawableRes != null) {
        divider.drawable = context.getDrawable(drawableRes)
    }
    addItemDecoration(divider)
}
