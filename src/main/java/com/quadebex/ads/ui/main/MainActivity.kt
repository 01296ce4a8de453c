/*
 * The main screen hosts a HomeFragment and a UcH5Fragment behind a tab bar, starting from a
 * fragment index read from MainViewModel's SavedStateHandle. initPage reuses fragments the
 * FragmentManager already holds, adds any that are not yet added, hides all but currentIndex and
 * then selects that tab. Tab switches go to a TabSwitcher built from this activity. A new intent
 * returns to the home tab, refreshes it and scrolls it to the top.
 */
package com.quadebex.ads.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.amzad.cn.R
import kotlinx.android.synthetic.main.fragment_main_home.*
import kotlinx.android.synthetic.main.item_tab_main.view.*
import kotlinx.android.synthetic.main.main_activity.*
import ui.home.listeners.TabDeselector
import ui.home.listeners.TabSwitcher
import app.log.Logger
import numbers.toIntValue
import org.mym.ymlib.YmApplication
import tabs.TabSelectionListener

@Route(path = "/common/main")
class MainActivity : BaseActivity(R.layout.main_activity) {
  /**视图模型*/
  val viewModel: MainViewModel by viewModels { SavedStateViewModelFactory(YmApplication.instance, this) }

  private lateinit var homeFragment: HomeFragment
  private lateinit var ucFragment: UcH5Fragment

  /**
   * Position, in both fragments and the tab bar, of the fragment that is shown.
   */
  @JvmField var currentIndex = 0
  lateinit var fragments: List<BaseFragment>

  override fun initPage(savedInstanceState: Bundle?) {
    // Log restored fragment index
    currentIndex = viewModel.savedState.get<Int>("fragmentIndex").toIntValue()
    Logger.instance.log("Restored fragment index $currentIndex", null)

    // create fragments
    homeFragment = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() ?: HomeFragment()
    // As with the home fragment, an instance the FragmentManager restored is reused and a new one
    // is made only when none exists, so recreation does not stack duplicates in the container.
    ucFragment = supportFragmentManager.fragments.filterIsInstance<UcH5Fragment>().firstOrNull() ?: UcH5Fragment()

    // create tabs
    val tabs = listOf(
      (R.string.main_tab_home to R.drawable.selector_ic_main_tab_home),
      (R.string.main_tab_uc to R.drawable.selector_ic_main_tab_uc)
    )

    // build fragment list
    fragments = listOf(homeFragment, ucFragment)
    // Tabs and fragments are paired by index, so both lists must have the same length. check
    // throws IllegalStateException if they do not.
    check(tabs.size == fragments.size)

    // initialize tabs
    with(main_tab) {
      // Empty tabs are added first so that getTabAt(index) below finds one for each entry.
      repeat(tabs.size) {
        addTab(newTab())
      }
      tabs.forEachIndexed { index, tab ->
        val customView = layoutInflater.inflate(R.layout.item_tab_main, main_tab, false)
        with(customView.item_tab_text) {
          setText(tab.first)
          setCompoundDrawablesRelativeWithIntrinsicBounds(0, tab.second, 0, 0)
        }
        // Each tab's custom view takes the pair's first value as its text resource and its second
        // as its top drawable.
        main_tab.getTabAt(index)?.customView = customView
      }
      addOnTabSelectedListener(TabSelectionListener(
        onTabUnselected = TabDeselector.INSTANCE,
        onTabSelected = TabSwitcher(this@MainActivity)
      ))
    }

    // add fragments to container and hide all but the current one
    supportFragmentManager.beginTransaction().apply {
      // Runs in one transaction. Fragments already added are not added again, and every fragment
      // except the one at currentIndex is hidden; with currentIndex 1, for example, the home
      // fragment is hidden and the UC fragment stays visible.
      fragments.forEachIndexed { index, fragment ->
        if (!fragment.isAdded) add(R.id.main_fl_container, fragment, null)
        if (index != currentIndex) {
          hide(fragment)
        }
      }
    }.commit()

    // switch fragment with the restored `currentIndex`
    main_tab.selectTab(main_tab.getTabAt(currentIndex))
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    // The calls that follow reach into the home fragment's views directly, so they assume its view
    // has been created.
    main_tab.selectTab(main_tab.getTabAt(0))
    homeFragment.home_srl.autoRefresh()
    homeFragment.home_scroll.smoothScrollTo(0, 0)
  }
}
