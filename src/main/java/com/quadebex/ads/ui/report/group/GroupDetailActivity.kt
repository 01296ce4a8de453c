/*
 * Shows one ad group's details, with two tabs switching between a group fragment and a campaign
 * fragment that share one container. initPage requires three intent parcelables and stores them in
 * the activity-scoped GroupDetailViewModel. It then adds both fragments, or reuses restored ones,
 * with only one visible at a time.
 */
package com.quadebex.ads.ui.report.group

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo
import com.quadebex.ads.ui.base.BaseActivity
import app.ads.ui.DateRange
import tabs.TabSelectionListener
import com.quadebex.amzad.cn.R

@Route(path = "/group/detail")
class GroupDetailActivity:BaseActivity(R.layout.activity_group_detail) {
    private val viewModel by viewModels<GroupDetailViewModel>()
    private lateinit var groupFragment: GroupDetailFragment
    private lateinit var campaignFragment: CampaignDetailFragment
    override fun initPage(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException if any of the three extras is missing, so
        // no fragment is set up.
        val group: SpGroupInfoVo = requireNotNull(intent.getParcelableExtra<SpGroupInfoVo>("adGroup"))
        val campaign: SpCampaignSummaryVo = requireNotNull(intent.getParcelableExtra<SpCampaignSummaryVo>("adCampaign"))
        val dataRange = requireNotNull(intent.getParcelableExtra<DateRange>("dateRange"))
        viewModel.groupInfo = group
        viewModel.campaignSummary = campaign
        viewModel.dateRange = dataRange
        val restoredGroup = supportFragmentManager.findFragmentByTag("groupFragment") as? GroupDetailFragment
        val restoredCampaign = supportFragmentManager.findFragmentByTag("campaignFragment") as? CampaignDetailFragment
        // After recreation the FragmentManager has already restored both tagged fragments, so
        // reusing them avoids adding duplicates; the group fragment is shown again even if the
        // campaign tab was active.
        if (restoredGroup != null && restoredCampaign != null) {
            groupFragment = restoredGroup
            campaignFragment = restoredCampaign
            supportFragmentManager.beginTransaction().hide(campaignFragment).show(groupFragment).commit()
        } else {
            groupFragment = GroupDetailFragment().apply {
                // Only the group fragment receives dateRange as an argument; the campaign fragment
                // gets none.
                arguments = bundleOf("dateRange" to dataRange)
            }
            campaignFragment = CampaignDetailFragment()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.group_detail_fl_container,groupFragment,"groupFragment")
                add(R.id.group_detail_fl_container,campaignFragment,"campaignFragment")
                hide(campaignFragment)
            }.commit()
        }
        // The first addTab selects the group tab before the listener exists, so the listener only
        // runs on later changes.
        this.findViewById<TabLayout>(R.id.group_detail_tab_title).run {
            addTab(newTab().setText(R.string.group_detail_title_group))
            addTab(newTab().setText(R.string.group_detail_title_campaign))
            // checkNotNull throws if the tab is null; position 0 shows the group fragment and any
            // other position shows the campaign fragment.
            addOnTabSelectedListener(TabSelectionListener(onTabSelected = {
                val index = checkNotNull(it?.position)
                val tabFragment = supportFragmentManager.beginTransaction()
                if (index ==0){
                    tabFragment.apply{
                        hide(campaignFragment)
                        show(groupFragment)
                    }
                }else{
                    tabFragment.apply{
                        hide(groupFragment)
                        show(campaignFragment)
                    }
                }
                tabFragment.commit()
            }))
        }
    }

}
