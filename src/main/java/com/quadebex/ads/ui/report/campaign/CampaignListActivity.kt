/*
 * Hosts two campaign lists in a ViewPager2, with page 0 showing SpCampaignListFragment and page 1
 * showing SbCampaignListFragment, under a TabLayout. initPage installs the adapter first and then
 * calls setupTab. setupTab reads the adapter's item count to build one tab per page and links tabs
 * and pages in both directions.
 */
package com.quadebex.ads.ui.report.campaign

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.quadebex.amzad.cn.R
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.TabSelectingPageChangeCallback as TabSyncPageCallback
import tabs.TabSelectionListener
import tabs.PageSelector
import tabs.TabCreator

@Route(path = "/campaign/list")
class CampaignListActivity : BaseActivity(R.layout.activity_campaign_list) {

    override fun initPage(savedInstanceState: Bundle?) {
        findViewById<ViewPager2>(R.id.campaign_list_pager)
            .adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = 2

                // Positions outside 0..1 throw; getItemCount returning 2 keeps the pager from
                // asking for them.
                override fun createFragment(position: Int): Fragment =
                    when (position) {
                        0 -> SpCampaignListFragment()
                        1 -> SbCampaignListFragment()
                        else -> throw IllegalArgumentException("unexpected position $position")
                    }
            }

        // Must follow the adapter assignment: setupTab compares the titles against
        // adapter.itemCount and throws when there is no adapter.
        setupTab()
    }

    private fun setupTab() {
        val mTabs: TabLayout = findViewById(R.id.campaign_list_tab)
        val mViewPager: ViewPager2 = findViewById(R.id.campaign_list_pager)

        val titles = listOf(R.string.campaign_type_sp, R.string.campaign_type_sb)
        // itemCount is Int? here, so a missing adapter also counts as unequal and throws. Titles
        // must stay in page order, campaign_type_sp then campaign_type_sb.
        if (titles.size != mViewPager.adapter?.itemCount) {
            throw IllegalArgumentException("title size must be equal to pager item count.")
        }

        val tabCreator = TabCreator(mTabs, titles)
        // Create a tab for each of the titles in our data set
        requireNotNull(mViewPager.adapter).let {
            (0 until it.itemCount).forEach { position ->
                mTabs.addTab(tabCreator(position))
            }
        }

        // When a tab is selected, update the ViewPager2's current item to match
        mTabs.addOnTabSelectedListener(TabSelectionListener(
            onTabSelected = PageSelector(mViewPager)
        ))

        // When the ViewPager2's page changes, update the selected tab to match
        mViewPager.registerOnPageChangeCallback(TabSyncPageCallback(mTabs))
    }
}
