/*
 * Switches MainActivity's visible fragment when a tab is selected: it marks the tab's custom view
 * selected, hides the fragment at currentIndex, shows the one at the tab's position, records the
 * new index in the activity and its saved state, and commits at once. A null tab throws
 * IllegalArgumentException.
 */
package ui.home.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.quadebex.ads.ui.main.MainActivity;

import java.util.List;

public final class TabSwitcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;

    public TabSwitcher(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        TabLayout.Tab tab = (TabLayout.Tab) o;
        if (tab == null) throw new IllegalArgumentException("Required value was null.".toString());
        View customView = tab.getCustomView();
        if (customView != null) {
            customView.setSelected(true);
        }

        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        MainActivity host = this.activity;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(ft, "beginTransaction()");
        // fragments is a lateinit property; reading it before the activity sets it throws
        // UninitializedPropertyAccessException.
        List fragments = host.fragments;
        if (fragments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragments");
            throw null;
        }

        // The previous fragment is hidden first; if the tab is already current, the same fragment
        // is hidden and then shown in one transaction.
        ft.hide((Fragment) fragments.get(host.currentIndex));
        fragments = host.fragments;
        if (fragments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragments");
            throw null;
        }

        // tab.getPosition() must be a valid index into fragments, or this throws
        // IndexOutOfBoundsException.
        ft.show((Fragment) fragments.get(tab.getPosition()));
        host.currentIndex = tab.getPosition();
        // Kept in the saved state, so a recreated MainActivity shows the same tab again.
        host.getViewModel().getSavedState().set("fragmentIndex", tab.getPosition());
        // commitNow applies the transaction synchronously, so the new fragment is shown before
        // this returns.
        ft.commitNow();
        return Unit.INSTANCE;
    }
}
