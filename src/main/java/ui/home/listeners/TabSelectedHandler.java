/*
 * Handles a home screen tab being selected: it restyles the tab's title with the selected text
 * appearance and stores the tab's day preset in HomeFragment.selectedDuration. A null tab throws
 * IllegalArgumentException.
 */
package ui.home.listeners;

import kotlin.Unit;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.quadebex.ads.ui.main.HomeFragment;
import com.quadebex.amzad.cn.R;

import app.ads.ui.DateRangeLabel;

import java.util.Objects;

public final class TabSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeFragment fragment;

    public TabSelectedHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        TabLayout.Tab tab = (TabLayout.Tab) o;
        if (tab == null) throw new IllegalArgumentException("Required value was null.".toString());
        View customView = tab.getCustomView();
        // A tab without a custom view or without the title view skips the restyle but still sets
        // the duration.
        if (customView != null) {
            TextView title = (TextView) customView.findViewById(R.id.item_tab_home_title);
            if (title != null) {
                Objects.requireNonNull(this.fragment);
                TextViewCompat.setTextAppearance(title, R.style.TextAppearance_AdsApp_TabSelected);
            }
        }

        // tab.getPosition() must be a valid index into DAY_PRESETS, or this throws
        // ArrayIndexOutOfBoundsException. Setting the duration last means the tab is already
        // restyled when observers react.
        int duration = DateRangeLabel.DAY_PRESETS[tab.getPosition()];
        this.fragment.selectedDuration.setValue(duration);
        return Unit.INSTANCE;
    }
}
