/*
 * Click handler that turns the SB keyword adapter's current selection into state-change requests
 * and hands them to a confirmation call. Both branches map each selected SpKeywordRankVo to an
 * SbKeywordUpdateStateReq carrying the keyword id, the campaign id and the campaign's main group
 * id. The branches differ only in the state string and in which ConfirmActions method receives the
 * requests. The reloader passed along with the requests unlocks interaction and refreshes the page
 * loader when ConfirmActions invokes it.
 */
package ui.report.actions;

import android.view.View;

import app.ads.ui.ConfirmActions;
import com.quadebex.ads.repo.entity.dto.SbKeywordUpdateStateReq;
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpKeywordRankVo;
import com.quadebex.ads.ui.report.analyze.SbKeywordResultActivity;
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Pauses (action 0) or archives (other actions) the selected SB keywords after confirmation.
public final class SbKeywordBulkStateListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always performs the same operation on every click.
     */
    public final int action;
    public final SbKeywordResultActivity activity;
    /**
     * Supplies the campaign id and main group id copied into every request. A null value makes
     * onClick throw before any request is built.
     */
    public final SbCampaignSummaryVo campaignInfo;

    public SbKeywordBulkStateListener(SbKeywordResultActivity activity, SbCampaignSummaryVo campaignInfo, int action) {
        this.action = action;
        this.activity = activity;
        this.campaignInfo = campaignInfo;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            SbKeywordResultActivity resultActivity = this.activity;
            SbCampaignSummaryVo campaign  = this.campaignInfo;
            int code = SbKeywordResultActivity.defaultCode;
            Intrinsics.checkNotNullParameter(resultActivity, "this$0");
            Intrinsics.checkNotNullParameter(campaign, "$campaignInfo");
            // The selection is read at click time. An empty selection yields an empty request
            // list, which is still passed to the confirm call.
            List selectedItems = ((SbKeywordReportAdapter)resultActivity.getAdapter()).getSelectedItems();
            Iterable items = (Iterable)selectedItems;
            // Presized to the selection's size, or to 10 if the selection is not a Collection.
            Collection requests = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                SpKeywordRankVo keyword = (SpKeywordRankVo)iterator.next();
                // Example: three selected keywords produce three requests, all sharing one
                // campaign id and one group id, each with state archived.
                requests.add(new SbKeywordUpdateStateReq(keyword.getKeywordId(), campaign.getId(), campaign.getNeMainGroupId(), "archived"));
            }
            // The ArrayList cast holds because requests was created as an ArrayList above.
            ConfirmActions.confirmArchiveSbKeywords(resultActivity, resultActivity, (ArrayList)requests, new SbKeywordResultReloaderAlt(resultActivity));
        } else {
            SbKeywordResultActivity resultActivity = this.activity;
            SbCampaignSummaryVo campaign  = this.campaignInfo;
            int code = SbKeywordResultActivity.defaultCode;
            Intrinsics.checkNotNullParameter(resultActivity, "this$0");
            Intrinsics.checkNotNullParameter(campaign, "$campaignInfo");
            List selectedItems = ((SbKeywordReportAdapter)resultActivity.getAdapter()).getSelectedItems();
            Iterable items = (Iterable)selectedItems;
            Collection requests = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                SpKeywordRankVo keyword = (SpKeywordRankVo)iterator.next();
                requests.add(new SbKeywordUpdateStateReq(keyword.getKeywordId(), campaign.getId(), campaign.getNeMainGroupId(), "paused"));
            }
            // This branch passes SbKeywordResultReloader, while the archive branch passes
            // SbKeywordResultReloaderAlt. Both run the same unlock-then-refresh steps.
            ConfirmActions.confirmPauseSbKeywords(resultActivity, resultActivity, (ArrayList)requests, new SbKeywordResultReloader(resultActivity));
        }
    }
}
