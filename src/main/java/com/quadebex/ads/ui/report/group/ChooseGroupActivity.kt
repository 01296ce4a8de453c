/*
 * Lists campaigns with their ad groups nested beneath them so one group can be picked. initPage
 * reads optional filters from the launching intent and shows either a fixed title or an SP/SB tab
 * bar, depending on groupType. It then calls requestData and wires the confirm button. requestData
 * sends the non-null filters to listFlattenedCampaignGroups and rebuilds the list container from
 * the result, with one row per campaign and one child row per group. The filter and selection
 * fields are public, mostly @JvmField, and this activity is passed to the tab, group-click and
 * back listeners.
 */
package com.quadebex.ads.ui.report.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.zalsaria.ChooseGroupTabListener
import app.zalsaria.ExpandToggleClickListener
import navigation.BackClickListener
import app.click.ClickHandler
import tabs.TabSelectionListener
import ads.api.AdsQueries
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.quadebex.ads.ui.base.BaseActivity
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R

@Route(path = "/group/chooseAdGroup")
class ChooseGroupActivity : BaseActivity(R.layout.activity_choose_ad_group) {
    //campaignType表示，sp sb广告
    @JvmField var campaignType = 1
    //投放方式
    var targetingType: Int? = 2
    //组类型
    @JvmField var groupType: Int? = null
    //筛选广告活动的状态
    var campaignState = "enabled"
    //筛选广告组的状态
    var groupState = "enabled"
    @JvmField var placeholderView: View? = null
    @JvmField var campaignId: Long?= null
    @JvmField var groupId: Long? = null
    /** The picked group's own type (groupType stays the list's filter). */
    @JvmField var selectedGroupType: Int? = null
    @JvmField var searchText: String? = null
    private var targetRouteFrom: Int? = null
    companion object {
        const val NONE = 0
    }
    override fun initPage(savedInstanceState: Bundle?) {
        //接收参数，状态缺省时使用默认值
        targetingType = intent.getOptionalIntExtra("targetingType")
        groupType = intent.getOptionalIntExtra("groupType")
        // Both state filters fall back to enabled, so they are never null and are always sent.
        campaignState = intent.getStringExtra("campaignState")
            ?: "enabled"
        groupState = intent.getStringExtra("groupState")
            ?: "enabled"
        //根据组类型切换标题与Tab的显示
        if (groupType == 3){
            // groupType 3 shows a plain title and hides the SP/SB tabs; any other value, null
            // included, shows the tabs.
            this.findViewById<TextView>(R.id.choose_group_tv_title)
                .visibility = View.VISIBLE
            this.findViewById<TabLayout>(R.id.choose_group_tab_type)
                .visibility = View.GONE
        }else{
            this.findViewById<TextView>(R.id.choose_group_tv_title)
                .visibility = View.GONE
            this.findViewById<TabLayout>(R.id.choose_group_tab_type)
                .visibility = View.VISIBLE
            //Tab选中SP或SB
            this.findViewById<TabLayout>(R.id.choose_group_tab_type)
                .run {
                    // SP is added first, then SB; tabCount == 0 is true only for the first tab
                    // added, so SP starts selected.
                    listOf(R.string.campaign_type_sp, R.string.campaign_type_sb).forEach {
                        this.apply {
                            val tab = newTab()
                            tab.setText(it)
                            addTab(tab, tabCount == 0)
                        }
                    }
                    // This is registered after the tabs are added, so the initial SP selection
                    // does not reach ChooseGroupTabListener; only later selections do.
                    addOnTabSelectedListener(TabSelectionListener(
                        onTabSelected = ChooseGroupTabListener(this@ChooseGroupActivity)
                    ))
            }
        }
        requestData(
        )
        this.findViewById<Button>(R.id.choose_group_btn_confirm).setOnClickListener(BackClickListener(this))
    }

    //-1表示未传入该参数
    fun Intent.getOptionalIntExtra(name: String): Int? {
        // Returns null when the extra is absent or explicitly -1, e.g. a missing groupType gives
        // -1 from getIntExtra and so null, while groupType 3 stays 3.
        return this.getIntExtra(name, -1).takeIf { it != -1 }
    }

    fun requestData(){
        val request = requestAsLiveData {
            // filterValues drops null filters, e.g. groupType null with targetingType 2 sends four
            // keys: campaignType, targetingType, campaignState, groupState.
            AdsQueries.service.listFlattenedCampaignGroups(
                mapOf(
                    "campaignType" to campaignType,
                    "targetingType" to targetingType,
                    "groupType" to groupType,
                    "campaignState" to campaignState,
                    "groupState" to groupState
                ).filterValues { it != null }
            )
        }
        // Runs with the loaded list; a null result is treated as empty, which just leaves the list
        // cleared.
        request.observeWithLoading(this) {
            // Cleared first so that another load replaces the rows instead of appending to the old
            // ones.
            this.findViewById<LinearLayout>(R.id.choose_group_ll_list).removeAllViews()
            (it ?: emptyList()).forEach { campaign ->
                //层级渲染
                val adsFlattenCampaignGroup = this.layoutInflater.inflate(
                    R.layout.item_choose_ad_group_campaign,
                    this.findViewById(R.id.choose_group_ll_list), false
                )
                /**
                 * campaign层活动
                 */
                adsFlattenCampaignGroup.findViewById<TextView>(R.id.item_choose_group_tv_campaign_name)
                    .text = (campaign.campaignName)
                campaign.groups.forEach {
                    // Inflated against the group container to get its layout params but not
                    // attached (false); addView below attaches it.
                    val adsFlattenGroup = this.layoutInflater.inflate(
                        R.layout.item_choose_ad_group_group,
                        adsFlattenCampaignGroup.findViewById(R.id.item_choose_group_ll_group), false
                    )
                    adsFlattenGroup.findViewById<TextView>(R.id.item_choose_group_tv_group_name)
                        .text = (it.groupName)
                    // Each group row gets its own handler, built from the activity, the group,
                    // that row's view and the owning campaign.
                    adsFlattenGroup.setOnClickListener(ClickHandler(this, it,adsFlattenGroup,campaign))
                    adsFlattenCampaignGroup.findViewById<LinearLayout>(R.id.item_choose_group_ll_group).addView(adsFlattenGroup)
                }
                // Campaign rows start expanded, with an up-triangle icon and the group container
                // visible.
                adsFlattenCampaignGroup.findViewById<TextView>(R.id.item_choose_group_tv_campaign_name)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_triangle_up_gray, 0,
                        0, 0
                    )
                adsFlattenCampaignGroup.findViewById<LinearLayout>(R.id.item_choose_group_ll_group)
                    .visibility = View.VISIBLE
                adsFlattenCampaignGroup.setOnClickListener(
                    ExpandToggleClickListener(
                        adsFlattenCampaignGroup, 0
                    )
                )
                this.findViewById<LinearLayout>(R.id.choose_group_ll_list).addView(adsFlattenCampaignGroup)
            }
        }

    }
}
