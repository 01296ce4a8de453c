package tabs

import com.google.android.material.tabs.TabLayout

/** Makes the tab for a position, titled with the string at that position of titles. */
class TabCreator(private val tabLayout: TabLayout, private val titles: List<Int>) : (Int) -> TabLayout.Tab {
    override fun invoke(position: Int): TabLayout.Tab = tabLayout.newTab().setText(titles[position])
}
