/*
 * Clears the selected state on a tab's custom view; a null tab or a tab without a custom view is
 * ignored. It undoes what TabSwitcher sets when a tab is chosen.
 */
package ui.home.listeners;

import kotlin.Unit;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabDeselector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TabDeselector INSTANCE = new TabDeselector();

    public TabDeselector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        TabLayout.Tab tab = (TabLayout.Tab) o;
        View customView = tab == null ? null : tab.getCustomView();
        if (customView != null) {
            customView.setSelected(false);
        }

        return Unit.INSTANCE;
    }
}
