/*
 * Serves two listener roles, chosen by constructor. With a PagingController and a request
 * function, it resets or advances the controller's currentPage and calls the function with (page,
 * pageSize). With a selection function and a list, it maps a picker choice to a list element. Each
 * instance must be used only in its own role, because the other role's methods cast owner and arg
 * to the wrong types.
 */
package app.ads.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ads.attributed.SortModes;

import java.util.List;

public final class PagingListeners implements OnRefreshListener, OnLoadMoreListener, OnOptionsSelectListener {
    public final Object owner;
    public final Object arg;

    @Override
    public void onRefresh(RefreshLayout it) {
        PagingController controller = (PagingController) this.owner;
        kotlin.jvm.functions.Function2 requestDelegate = (kotlin.jvm.functions.Function2) this.arg;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(requestDelegate, "$requestDelegate");
        Intrinsics.checkNotNullParameter(it, "it");
        // A refresh restarts at startPage; with start 1 and size 20, the request is (1, 20).
        controller.currentPage = controller.startPage;
        requestDelegate.invoke(Integer.valueOf(controller.currentPage), Integer.valueOf(controller.pageSize));
    }

    @Override
    public void onOptionsSelect(int optionId, int optionCount, int optionValue, View view) {
        kotlin.jvm.functions.Function1 onSelected = (kotlin.jvm.functions.Function1) this.owner;
        List candidateModes = (List) this.arg;
        List<String> allSortModes = SortModes.allSortModes;
        Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
        Intrinsics.checkNotNullParameter(candidateModes, "$candidateModes");
        // The first picker index selects the mode; an index outside candidateModes throws
        // IndexOutOfBoundsException.
        onSelected.invoke(candidateModes.get(optionId));
    }

    @Override
    public void onLoadMore(RefreshLayout it) {
        PagingController controller = (PagingController) this.owner;
        kotlin.jvm.functions.Function2 requestDelegate = (kotlin.jvm.functions.Function2) this.arg;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(requestDelegate, "$requestDelegate");
        Intrinsics.checkNotNullParameter(it, "it");
        // currentPage advances before the request, whatever its outcome. After a refresh at page
        // 1, load-more asks for (2, pageSize).
        int nextPage = controller.currentPage + 1;
        controller.currentPage = nextPage;
        requestDelegate.invoke(Integer.valueOf(nextPage), Integer.valueOf(controller.pageSize));
    }

    /**
     * kind is not stored; whether onRefresh or onLoadMore runs depends only on which listener slot
     * the instance is registered in.
     */
    public PagingListeners(PagingController owner, kotlin.jvm.functions.Function2 arg, int kind) {
        this.owner = owner;
        this.arg = arg;
    }

    public PagingListeners(kotlin.jvm.functions.Function1 owner, List arg) {
        this.owner = owner;
        this.arg = arg;
    }
}
