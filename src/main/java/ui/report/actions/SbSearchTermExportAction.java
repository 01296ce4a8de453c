/*
 * Collects the query text of every selected row on the search-term result screen. It passes those
 * texts, with the campaign id, group id and stored search type, to
 * DateRangeMapper.exportSearchTerms. It runs as a no-argument function, so whoever invokes it
 * decides when the selection is read.
 */
package ui.report.actions;

import actions.DateRangeMapper;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.ui.report.analyze.SbSearchTermResultActivity;
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SbSearchTermExportAction extends Lambda<Unit> implements Function0<Unit> {
    public final SbSearchTermResultActivity activity;
    public final int searchType;

    @Override
    public Unit invoke() {
        SbSearchTermResultActivity sbSearchTermResultActivity = this.activity;
        long campaignId = sbSearchTermResultActivity.getCampaignId();
        long groupId = this.activity.getGroupId();
        int searchType2 = this.searchType;
        // The selection is read each time the action runs, not at construction, so changes made
        // after creation are included.
        final List<SearchTermRankVo> selectedItems = ((SearchTermReportAdapter) this.activity.getAdapter()).getSelectedItems();
        // Sized from the selection, or 10 if the source is not a Collection. An empty selection
        // still produces an empty list that is passed on.
        List<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
        for (final SearchTermRankVo searchTermRankVo : selectedItems) {
            arrayList.add(searchTermRankVo.getQueryText());
        }
        DateRangeMapper.exportSearchTerms(sbSearchTermResultActivity, campaignId, groupId, searchType2, arrayList);
        return Unit.INSTANCE;
    }

    public SbSearchTermExportAction(SbSearchTermResultActivity sbSearchTermResultActivity, int i) {
        super(0);
        this.activity = sbSearchTermResultActivity;
        this.searchType = i;
    }
}
