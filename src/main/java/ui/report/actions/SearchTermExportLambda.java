/*
 * Exports the search terms selected in the search term result screen. When invoked it reads the
 * campaign and group ids from the activity, collects the query text of each selected row in
 * selection order and passes them with the stored index to DateRangeMapper.exportSearchTerms.
 */
package ui.report.actions;

import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.analyze.SearchTermResultActivity;
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import actions.DateRangeMapper;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchTermExportLambda extends Lambda<Unit> implements Function0<Unit> {

    public final int index;
    public final SearchTermResultActivity activity;

    public SearchTermExportLambda(SearchTermResultActivity searchTermResultActivity, int i) {
        super(0);
        this.activity = searchTermResultActivity;
        // The index is fixed when the lambda is created and passed to the export unchanged, so a
        // different index needs a separate instance.
        this.index = i;
    }

    @Override
    public Unit invoke() {
        AbsAnalyzeResultActivity absAnalyzeResultActivity = this.activity;
        long campaignId = absAnalyzeResultActivity.getCampaignId();
        long groupId = this.activity.getGroupId();
        int i = this.index;
        // The selection is read when the lambda runs, not when it is built, so it reflects what is
        // selected at that moment.
        List<SearchTermRankVo> list = ((SearchTermReportAdapter) this.activity.getAdapter()).getSelectedItems();
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = ((ArrayList) list).iterator();
        while (it.hasNext()) {
            arrayList.add(((SearchTermRankVo) it.next()).getQueryText());
        }
        DateRangeMapper.exportSearchTerms(absAnalyzeResultActivity, campaignId, groupId, i, arrayList);
        return Unit.INSTANCE;
    }
}
