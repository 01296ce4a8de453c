/*
 * Opens the SB keyword detail route for a selected keyword row. Unlike the SP variant, it sends a
 * single sbCampaignInfo extra in place of separate campaign and group entries, together with the
 * keyword id and the date range.
 */
package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import app.util.CommonUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.ui.report.analyze.SbKeywordResultActivity;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class OpenSbKeywordDetailAction extends Lambda<Unit> implements Function1<SpKeywordRankVo, Unit> {
    public final SbKeywordResultActivity activity;

    public OpenSbKeywordDetailAction(SbKeywordResultActivity sbKeywordResultActivity) {
        super(1);
        this.activity = sbKeywordResultActivity;
    }

    @Override
    public Unit invoke(SpKeywordRankVo p1) {
        SpKeywordRankVo it = p1;
        // A null row fails here with an exception and never reaches navigation.
        Intrinsics.checkNotNullParameter(it, "it");
        // The activity's sbCampaign and date range are read at click time, so their current values
        // are sent.
        CommonUtilsKt.navigateFromActivity(activity, "/sb/keyword/detail", MapsKt.mapOf(new Pair("sbCampaignInfo", activity.sbCampaign), new Pair("id", it.getKeywordId()), new Pair("dateRange", activity.getDateRange())), 2000, null, null);
        return Unit.INSTANCE;
    }
}
