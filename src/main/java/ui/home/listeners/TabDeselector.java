package ui.home.listeners;

import kotlin.Unit;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabDeselector extends a5.i_2 implements kotlin.jvm.functions.Function1 {
    public static final TabDeselector INSTANCE = new TabDeselector();

    public TabDeselector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        TabLayout.g_2 tab = (TabLayout.g_2) o;
        // A null tab or a tab with no custom view is a no-op, so this never throws.
        View customView = tab == null ? null : tab.e;
        if (customView != null) {
            customView.setSelected(false);
        }

        return Unit.INSTANCE;
    }
}
