/*
 * Opens the search-term detail route for one tapped row of the ASIN search result screen. It
 * passes the activity's campaign, group and date range along with the row's query text.
 */
package ui.report.actions;

import kotlin.collections.MapsKt;
import app.util.CommonUtilsKt;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.analyze.SearchAsinResultActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchAsinTermDetailAction extends Lambda<Unit> implements Function1<SearchTermRankVo, Unit> {
    public final SearchAsinResultActivity activity;

    @Override
    public Unit invoke(SearchTermRankVo searchTermRankVo) {
        SearchTermRankVo searchTermRankVo2 = searchTermRankVo;
        // The tapped row must be non-null. The campaign and group are read at tap time and passed
        // as they are.
        Intrinsics.checkNotNullParameter(searchTermRankVo2, "it");
        // Uses the same route and keys as SearchTermDetailAction, so both result screens open the
        // detail page in the same way.
        CommonUtilsKt.navigateFromActivity(this.activity, "/group/searchTermDetail", MapsKt.mapOf(new Pair("adCampaign", this.activity.campaign), new Pair("adGroup", this.activity.group), new Pair("queryText", searchTermRankVo2.getQueryText()), new Pair("dateRange", this.activity.getDateRange())), -1, null, null);
        return Unit.INSTANCE;
    }

    public SearchAsinTermDetailAction(SearchAsinResultActivity searchAsinResultActivity) {
        super(1);
        this.activity = searchAsinResultActivity;
    }
}
