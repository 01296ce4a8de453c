package app.ads.ui;

import android.view.View;

import app.ads.attributed.SortModes;

import java.util.List;

/**
 * One class serves three callback types. What owner and arg hold depends on the constructor:
 * either a controller and request delegate, or a selection callback and its option list.
 */
public final class PagingListeners implements f4.c_2, f4.b_2, l.c_2 {
    public final Object owner;
    public final Object arg;

    @Override
    public void a(z3.i_2 it) {
        PagingController controller = (PagingController) this.owner;
        z4.p_2 requestDelegate = (z4.p_2) this.arg;
        s.a_2.g(controller, "this$0");
        s.a_2.g(requestDelegate, "$requestDelegate");
        s.a_2.g(it, "it");
        // Starts again from startPage, not from zero, before requesting.
        controller.currentPage = controller.startPage;
        requestDelegate.invoke(Integer.valueOf(controller.currentPage), Integer.valueOf(controller.pageSize));
    }

    @Override
    public void b(int optionId, int optionCount, int optionValue, View view) {
        z4.l_2 onSelected = (z4.l_2) this.owner;
        List candidateModes = (List) this.arg;
        List<String> allSortModes = SortModes.allSortModes;
        s.a_2.g(onSelected, "$onSelected");
        s.a_2.g(candidateModes, "$candidateModes");
        // optionId indexes candidateModes, so it must lie within that list.
        onSelected.invoke(candidateModes.get(optionId));
    }

    public void c(z3.i_2 it) {
        PagingController controller = (PagingController) this.owner;
        z4.p_2 requestDelegate = (z4.p_2) this.arg;
        s.a_2.g(controller, "this$0");
        s.a_2.g(requestDelegate, "$requestDelegate");
        s.a_2.g(it, "it");
        // The page advances before the request, so currentPage is the page last requested.
        int nextPage = controller.currentPage + 1;
        controller.currentPage = nextPage;
        requestDelegate.invoke(Integer.valueOf(nextPage), Integer.valueOf(controller.pageSize));
    }

    public PagingListeners(PagingController owner, z4.p_2 arg, int kind) {
        this.owner = owner;
        this.arg = arg;
    }

    public PagingListeners(z4.l_2 owner, List arg) {
        this.owner = owner;
        this.arg = arg;
    }
}
