/*
 * Fills a Postcard for opening a search term's detail from the auto-group report. It adds the
 * activity's campaign and group as parcelables, the term's query text and the activity's date
 * range. campaignInfo and groupInfo must be set on the activity before invoke.
 */
package com.quadebex.ads.ui.report.group;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AutoGroupReportNavigator extends Lambda<Unit> implements Function1<Postcard, Unit> {
    public final AutoGroupReportActivity activity;
    public final SearchTermRankVo searchTermRankVo;

    public AutoGroupReportNavigator(AutoGroupReportActivity activity, SearchTermRankVo searchTermRankVo) {
        super(1);
        this.activity = activity;
        this.searchTermRankVo = searchTermRankVo;
    }

    @Override
    public Unit invoke(Postcard obj) {
        Postcard postcard = (Postcard) obj;
        Intrinsics.checkNotNullParameter(postcard, "$this$navigateTo");
        SpCampaignSummaryVo spCampaignSummaryVo = activity.campaignInfo;
        // If campaignInfo is missing, the uninitialized-property exception escapes invoke before
        // any extra is written.
        if (spCampaignSummaryVo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campaignInfo");
            throw null;
        }
        postcard.withParcelable("adCampaign", spCampaignSummaryVo);
        SpGroupInfoVo spGroupInfoVo = activity.groupInfo;
        // This check comes after adCampaign is written, so a missing groupInfo fails with only
        // that extra on the postcard.
        if (spGroupInfoVo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
            throw null;
        }
        postcard.withParcelable("adGroup", spGroupInfoVo);
        // The query text comes from the search term captured at construction, while campaign,
        // group and date range are read from the activity at call time.
        postcard.withString("queryText", searchTermRankVo.getQueryText());
        // dateRange is not checked; whatever value the activity holds at this moment is added.
        postcard.withParcelable("dateRange", activity.dateRange);
        return Unit.INSTANCE;
    }
}
