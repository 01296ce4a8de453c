package com.quadebex.ads.util.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Sync [ViewPager2] pages with the [TabLayout] so that when a page is selected in the ViewPager
 * then the TabLayout's tab is selected.
 */
internal class TabSelectingPageChangeCallback
/**
 * Creates callback object to handle page changes in the [ViewPager2].
 *
 * @param tabLayout [TabLayout] representation of paged views.
 */
internal constructor(
    private val tabLayout: TabLayout
) : ViewPager2.OnPageChangeCallback() {


    // Tabs are matched by position, so tab order must follow page order. A position with no tab is
    // ignored.
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Select current page when page swipe event is called.
        tabLayout.getTabAt(position)?.select()
    }
}
