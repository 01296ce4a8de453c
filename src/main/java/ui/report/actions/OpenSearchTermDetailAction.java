/*
 * Navigates from the SB search term result screen to the search term detail route for one row. The
 * row is identified by its query text rather than an id, and the SB campaign and date range are
 * passed alongside it.
 */
package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import app.util.CommonUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.analyze.SbSearchTermResultActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class OpenSearchTermDetailAction extends Lambda<Unit> implements Function1<SearchTermRankVo, Unit> {
    public final SbSearchTermResultActivity activity;
    public OpenSearchTermDetailAction(SbSearchTermResultActivity sbSearchTermResultActivity) {
        super(1);
        this.activity = sbSearchTermResultActivity;
    }
    
    @Override
    public Unit invoke(SearchTermRankVo p1) {
        SearchTermRankVo it = p1;
        // Rejects a null row with an exception before building any extras.
        Intrinsics.checkNotNullParameter(it, "it");
        // Passes -1 as the numeric argument, where the keyword detail actions pass 2000. queryText
        // is the key under which the row's text is sent.
        CommonUtilsKt.navigateFromActivity(activity, "/sb/searchTerm/detail", MapsKt.mapOf(new Pair("sbCampaignInfo", activity.sbCampaign), new Pair("queryText", it.getQueryText()), new Pair("dateRange", activity.getDateRange())), -1, null, null);
        return Unit.INSTANCE;
    }
}
