package tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Shows the pager's page at the position of the selected tab. */
class PageSelector(private val pager: ViewPager2) : (TabLayout.Tab?) -> Unit {
    override fun invoke(tab: TabLayout.Tab?) {
        if (tab != null) {
            pager.currentItem = tab.position
        }
    }
}
