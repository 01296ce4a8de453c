package app.ui.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.mym.ymlib.widget.YmuiDividerItemDecoration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class RecyclerViewExtensions {
    /**
     * Ignores num and i and always adds the default divider.
     */
    public static void addDivider(RecyclerView recyclerView, Integer num, int i) {
        addDivider(recyclerView, null);
    }

    /**
     * Ignores emptyViewFactory and i. Only the layout manager and adapter are set; no empty view
     * is installed.
     */
    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter, Function0 emptyViewFactory, int i) {
        setEmptyView(recyclerView, baseQuickAdapter, null);
    }

    public static final void addDivider(RecyclerView recyclerView, @DrawableRes Integer num) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        YmuiDividerItemDecoration companion = YmuiDividerItemDecoration.g;
        YmuiDividerItemDecoration ymuiDividerItemDecoration = new YmuiDividerItemDecoration(context, 1, YmuiDividerItemDecoration.f);
        // With null the decoration keeps its own default drawable.
        if (num != null) {
            ymuiDividerItemDecoration.a_5 = recyclerView.getContext().getDrawable(num.intValue());
        }
        recyclerView.addItemDecoration(ymuiDividerItemDecoration);
    }

    public static final <T extends BaseQuickAdapter<?, ?>> void setEmptyView(RecyclerView recyclerView, T adapter, Function0<? extends View> emptyViewFactory) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Replaces any layout manager already set with a new LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        if (emptyViewFactory != null) {
            View emptyView = emptyViewFactory.invoke();
            Intrinsics.checkParameterIsNotNull(emptyView, "emptyView");
            // The count is taken before the container exists. A larger count afterwards means an
            // empty row appeared and is reported as an insert at 0.
            int itemCount = adapter.getItemCount();
            boolean emptyLayoutCreated = false;
            // Create the adapter's empty-view container on first use, sized like the empty view
            if (adapter.c == null) {
                FrameLayout frameLayout = new FrameLayout(emptyView.getContext());
                adapter.c = frameLayout;
                ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                if (layoutParams != null) {
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height));
                } else {
                    // -1 is MATCH_PARENT for both width and height; it applies when the empty view
                    // has no layout params.
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                }
                emptyLayoutCreated = true;
            }
            FrameLayout frameLayout2 = adapter.c;
            if (frameLayout2 != null) {
                // Clearing first means repeated calls replace the empty view instead of stacking
                // views.
                frameLayout2.removeAllViews();
                FrameLayout frameLayout3 = adapter.c;
                if (frameLayout3 != null) {
                    frameLayout3.addView(emptyView);
                    adapter.b = true;
                    // Notifies the adapter only when this call created the container and
                    // adapter.i() is true. Later calls only swap the view.
                    if (emptyLayoutCreated && adapter.i()) {
                        if (adapter.getItemCount() > itemCount) {
                            adapter.notifyItemInserted(0);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mEmptyLayout");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mEmptyLayout");
            throw null;
        }
    }
}
