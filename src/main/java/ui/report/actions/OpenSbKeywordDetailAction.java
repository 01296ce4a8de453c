package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import app.util.CommonUtilsKt;
import app.util.types.Pair;
import kotlin.Unit;
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.ui.report.analyze.SbKeywordResultActivity;
import collections.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Opens the SB keyword detail screen for a tapped keyword row.
 */
public final class OpenSbKeywordDetailAction extends Lambda implements Function1 {
    public final SbKeywordResultActivity activity;

    public OpenSbKeywordDetailAction(SbKeywordResultActivity sbKeywordResultActivity) {
        super(1);
        this.activity = sbKeywordResultActivity;
    }

    @Override
    public Object invoke(Object p1) {
        SpKeywordRankVo it = (SpKeywordRankVo) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Unlike the SP keyword detail, sbCampaignInfo carries the row's campaign id, not an
        // activity field. This launch passes 2000 where the SP action passes 0.
        CommonUtilsKt.navigateFromActivity(activity, "/sb/keyword/detail", MapBuilder.mapOf(new Pair("sbCampaignInfo", it.getCampaignId()), new Pair("id", it.getKeywordId()), new Pair("dateRange", activity.getDateRange())), 2000, null, null, 24);
        return Unit.INSTANCE;
    }
}
