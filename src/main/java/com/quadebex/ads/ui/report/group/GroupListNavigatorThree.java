package com.quadebex.ads.ui.report.group;

import a5.i_2;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;

import app.util.types.m_2;

import z4.l_2;

public final class GroupListNavigatorThree extends i_2 implements l_2 {
    public final GroupListActivity activity;
    public final SpGroupInfoVo groupInfo;

    public GroupListNavigatorThree(GroupListActivity activity, SpGroupInfoVo groupInfo) {
        super(1);
        this.activity = activity;
        this.groupInfo = groupInfo;
    }

    @Override
    public Object invoke(Object obj) {
        Postcard postcard = (Postcard) obj;
        s.a_2.g(postcard, "$this$navigateTo");
        // campaignInfo must be loaded on the activity first. A null value throws before any extra
        // is added.
        SpCampaignSummaryVo spCampaignSummaryVo = activity.campaignInfo;
        if (spCampaignSummaryVo == null) {
            s.a_2.o("campaignInfo");
            throw null;
        }
        postcard.withParcelable("adCampaign", spCampaignSummaryVo);
        // Sends the group captured at construction, not one read from the activity.
        postcard.withParcelable("adGroup", groupInfo);
        return m_2.a;
    }
}
