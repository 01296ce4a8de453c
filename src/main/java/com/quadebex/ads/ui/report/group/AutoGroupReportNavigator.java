package com.quadebex.ads.ui.report.group;

import a5.i_2;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;

import app.util.types.m_2;

import z4.l_2;

public final class AutoGroupReportNavigator extends i_2 implements l_2 {
    public final AutoGroupReportActivity activity;
    public final SearchTermRankVo searchTermRankVo;

    public AutoGroupReportNavigator(AutoGroupReportActivity activity, SearchTermRankVo searchTermRankVo) {
        super(1);
        this.activity = activity;
        this.searchTermRankVo = searchTermRankVo;
    }

    @Override
    public Object invoke(Object obj) {
        Postcard postcard = (Postcard) obj;
        s.a_2.g(postcard, "$this$navigateTo");
        // campaignInfo and groupInfo must be set on the activity before navigating. A null value
        // always throws here and is never passed on as an empty extra.
        SpCampaignSummaryVo spCampaignSummaryVo = activity.campaignInfo;
        if (spCampaignSummaryVo == null) {
            s.a_2.o("campaignInfo");
            throw null;
        }
        postcard.withParcelable("adCampaign", spCampaignSummaryVo);
        SpGroupInfoVo spGroupInfoVo = activity.groupInfo;
        if (spGroupInfoVo == null) {
            s.a_2.o("groupInfo");
            throw null;
        }
        postcard.withParcelable("adGroup", spGroupInfoVo);
        // queryText comes from the chosen search term. dateRange is passed without a null check.
        postcard.withString("queryText", searchTermRankVo.getQueryText());
        postcard.withParcelable("dateRange", activity.dateRange);
        return m_2.a;
    }
}
