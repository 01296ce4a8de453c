/*
 * Static RecyclerView helpers. One adds a divider decoration with an optional drawable. The other
 * installs a LinearLayoutManager and a BaseQuickAdapter, plus an optional empty view. The two
 * four-argument overloads ignore their extra arguments and call the main forms with null, so they
 * always give the default divider and no empty view.
 */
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
    public static void addDivider(RecyclerView recyclerView, Integer num, int i) {
        addDivider(recyclerView, null);
    }

    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter, Function0 emptyViewFactory, int i) {
        setEmptyView(recyclerView, baseQuickAdapter, null);
    }

    public static final void addDivider(RecyclerView recyclerView, @DrawableRes Integer num) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        YmuiDividerItemDecoration ymuiDividerItemDecoration = new YmuiDividerItemDecoration(context, 1, YmuiDividerItemDecoration.SHOW_DIVIDER_MIDDLE);
        // With null the decoration keeps the drawable it was created with. Otherwise the resource
        // is loaded from the view's context, and Context.getDrawable throws if the id does not
        // resolve.
        if (num != null) {
            ymuiDividerItemDecoration.drawable = recyclerView.getContext().getDrawable(num.intValue());
        }
        // Each call appends another decoration, so calling it twice on one view draws two sets of
        // dividers.
        recyclerView.addItemDecoration(ymuiDividerItemDecoration);
    }

    public static final <T extends BaseQuickAdapter<?, ?>> void setEmptyView(RecyclerView recyclerView, T adapter, Function0<? extends View> emptyViewFactory) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Replaces any layout manager set earlier on this view, then attaches the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // A null factory leaves the adapter's empty view as it was.
        if (emptyViewFactory != null) {
            View emptyView = emptyViewFactory.invoke();
            // Throws if the factory returned null, before the adapter is touched.
            Intrinsics.checkParameterIsNotNull(emptyView, "emptyView");
            // The adapter creates its empty-view container on first use, sized like the empty
            // view, and replaces the view on later calls.
            adapter.setEmptyView(emptyView);
        }
    }
}
