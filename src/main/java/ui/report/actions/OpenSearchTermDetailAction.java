package ui.report.actions;

import kotlin.jvm.internal.Lambda;
import app.util.CommonUtilsKt;
import app.util.types.Pair;
import kotlin.Unit;
import utils.MapUtils;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.analyze.SbSearchTermResultActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Opens the SB search term detail screen for a tapped row.
 */
public final class OpenSearchTermDetailAction extends Lambda implements Function1 {
    public final SbSearchTermResultActivity activity;
    public OpenSearchTermDetailAction(SbSearchTermResultActivity sbSearchTermResultActivity) {
        super(1);
        this.activity = sbSearchTermResultActivity;
    }
    
    @Override
    public Object invoke(Object p1) {
        SearchTermRankVo it = (SearchTermRankVo) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Here sbCampaignInfo carries the activity's sbCampaign object, whereas the SB keyword
        // detail puts a campaign id under the same key. queryText identifies the term.
        CommonUtilsKt.navigateFromActivity(activity, "/sb/searchTerm/detail", MapUtils.mapOf(new Pair("sbCampaignInfo", activity.sbCampaign), new Pair("queryText", it.getQueryText()), new Pair("dateRange", activity.getDateRange())), 0, null, null, 28);
        return Unit.INSTANCE;
    }
}
