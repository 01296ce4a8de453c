package tabs

import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout listener made of up to three callbacks; a missing one ignores its event.
 */
class TabSelectionListener(
    private val onTabSelected: ((TabLayout.Tab?) -> Any?)? = null,
    private val onTabUnselected: ((TabLayout.Tab?) -> Any?)? = null,
    private val onTabReselected: ((TabLayout.Tab?) -> Any?)? = null,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        onTabSelected?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        onTabUnselected?.invoke(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabReselected?.invoke(tab)
    }
}
