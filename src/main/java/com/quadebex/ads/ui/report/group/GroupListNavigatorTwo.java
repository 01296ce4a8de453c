/*
 * Prepares a Postcard for navigation from the group list by adding the activity's campaign as
 * "adCampaign" and the captured group as "adGroup". campaignInfo is required at call time; if it
 * is unset, the uninitialized-property exception leaves the postcard untouched.
 */
package com.quadebex.ads.ui.report.group;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.Postcard;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class GroupListNavigatorTwo extends Lambda implements Function1 {
    public final GroupListActivity activity;
    public final SpGroupInfoVo groupInfo;

    public GroupListNavigatorTwo(GroupListActivity activity, SpGroupInfoVo groupInfo) {
        super(1);
        this.activity = activity;
        this.groupInfo = groupInfo;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so a non-Postcard throws ClassCastException and a null fails the
        // check below.
        Postcard postcard = (Postcard) obj;
        Intrinsics.checkNotNullParameter(postcard, "$this$navigateTo");
        SpCampaignSummaryVo spCampaignSummaryVo = activity.campaignInfo;
        if (spCampaignSummaryVo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campaignInfo");
            throw null;
        }
        postcard.withParcelable("adCampaign", spCampaignSummaryVo);
        // The group comes from construction, while the campaign reflects the activity's state when
        // navigation runs.
        postcard.withParcelable("adGroup", groupInfo);
        return Unit.INSTANCE;
    }
}
