/*
 * Callback that, given a target row, opens the target detail route for it. It packs the activity's
 * campaign and group, the row's target id and the activity's date range into a string-keyed map.
 * It then calls navigateFromActivity with that map, 2000 and two null arguments.
 */
package ui.report.actions;

import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.repo.entity.vo.SpTargetRankVo;
import com.quadebex.ads.ui.report.analyze.TargetResultActivity;

import kotlin.jvm.internal.Lambda;

import app.ads.ui.DateRange;
import app.util.CommonUtilsKt;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * 导航至目标详情页面
 */
public final class TargetDetailLauncher
        extends Lambda<Unit>
        implements Function1<SpTargetRankVo, Unit> {
    public final TargetResultActivity activity;

    /**
     * 构造函数
     *
     * @param activity TargetResultActivity
     */
    public TargetDetailLauncher(final TargetResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(final SpTargetRankVo item) {
        final TargetResultActivity extended = this.activity;
        // Four pairs, keyed adCampaign, adGroup, id and dateRange; mapOf turns them into the map
        // handed to the route.
        final Pair[] activityParams = new Pair[4];
        activityParams[0] = new Pair<String, SpCampaignSummaryVo>("adCampaign", (SpCampaignSummaryVo) extended.campaign);
        activityParams[1] = new Pair<String, SpGroupInfoVo>("adGroup", (SpGroupInfoVo) extended.group);
        // item must not be null, because getTargetId is called on it directly.
        activityParams[2] = new Pair<String, Long>("id", item.getTargetId());
        activityParams[3] = new Pair<String, DateRange>("dateRange", this.activity.getDateRange());
        CommonUtilsKt.navigateFromActivity(extended, "/group/targetDetail", MapsKt.mapOf(activityParams), 2000, null, null);
        return Unit.INSTANCE;
    }
}
