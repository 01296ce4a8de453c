/*
 * Restores the unselected text appearance on a home tab's title when the tab loses selection.
 * Unlike TabSelectedHandler, it ignores a null tab and leaves the duration unchanged; a missing
 * custom view or title view also makes it do nothing.
 */
package ui.home.listeners;

import kotlin.Unit;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.quadebex.ads.ui.main.HomeFragment;
import com.quadebex.amzad.cn.R;

import java.util.Objects;

public final class TabUnselectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeFragment fragment;

    public TabUnselectedHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        TabLayout.Tab tab = (TabLayout.Tab) o;
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView title = (TextView) customView.findViewById(R.id.item_tab_home_title);
                if (title != null) {
                    // The fragment is only null-checked here; the style change touches the title
                    // alone.
                    Objects.requireNonNull(this.fragment);
                    TextViewCompat.setTextAppearance(title, R.style.TextAppearance_AdsApp_TabUnSelected);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
