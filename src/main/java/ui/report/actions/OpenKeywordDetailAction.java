/*
 * Opens the keyword detail route for one SP keyword row. The extras are the activity's campaign,
 * its ad group, the row's keyword id and the current date range.
 */
package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import app.util.CommonUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.ui.report.analyze.KeywordResultActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class OpenKeywordDetailAction extends Lambda<Unit> implements Function1<SpKeywordRankVo, Unit> {
    public final KeywordResultActivity activity;
    public OpenKeywordDetailAction(KeywordResultActivity keywordResultActivity) {
        super(1);
        this.activity = keywordResultActivity;
    }
    
    @Override
    public Unit invoke(SpKeywordRankVo p1) {
        SpKeywordRankVo it = p1;
        // A null row throws here, before any navigation starts.
        Intrinsics.checkNotNullParameter(it, "it");
        // Campaign, group and date range are read from the activity at click time, not when the
        // action was built. The map keys are the names the values are sent under, and 2000 is
        // passed as the numeric argument.
        CommonUtilsKt.navigateFromActivity(activity, "/group/keywordDetail", MapsKt.mapOf(new Pair("adCampaign", activity.campaign), new Pair("adGroup", activity.group), new Pair("id", it.getKeywordId()), new Pair("dateRange", activity.getDateRange())), 2000, null, null);
        return Unit.INSTANCE;
    }
}
