/*
 * Click handler for the keyword detail screen whose action is chosen by mode: 0 opens the
 * search-term report for the keyword, 1 asks to pause it, and any other value asks to archive it.
 * The pause and archive paths send one update request built from the activity's keyword id and the
 * detail's current bid. On confirmation they finish the screen with RESULT_OK through
 * KeywordDetailFinishOk or KeywordDetailFinishOkAlt.
 */
package app.keyword;

import android.view.View;

import app.ads.ui.ConfirmActions;
import app.util.CommonUtilsKt;
import com.quadebex.ads.repo.entity.dto.SpUpdateKeywordReq;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.repo.entity.vo.SpKeywordDetailVo;
import com.quadebex.ads.ui.report.keyword.KeywordDetailActivity;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class KeywordDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final KeywordDetailActivity activity;
    public final SpKeywordDetailVo detail;

    /**
     * The two-argument form always uses mode 0, the search-term navigation.
     */
    public KeywordDetailClickListener(SpKeywordDetailVo spKeywordDetailVo, KeywordDetailActivity keywordDetailActivity) {
        this.mode = 0;
        this.detail = spKeywordDetailVo;
        this.activity = keywordDetailActivity;
    }

    public KeywordDetailClickListener(KeywordDetailActivity keywordDetailActivity, SpKeywordDetailVo spKeywordDetailVo, int mode) {
        this.mode = mode;
        this.activity = keywordDetailActivity;
        this.detail = spKeywordDetailVo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SpKeywordDetailVo spKeywordDetailVo = this.detail;
                KeywordDetailActivity keywordDetailActivity = this.activity;
                // Navigation happens only when the keyword has at least one search term; with zero
                // or fewer the click does nothing.
                if (spKeywordDetailVo.getSearchTerms() > 0) {
                    // The six entries become the extras of the search-term route: campaign, ad
                    // group, keyword id, keyword text, match type and the activity's current date
                    // range.
                    Pair<String, ? extends Object>[] pairArr = new Pair[6];
                    SpCampaignSummaryVo spCampaignSummaryVo = keywordDetailActivity.adCampaign;
                    pairArr[0] = new Pair<>("adCampaign", spCampaignSummaryVo);
                    SpGroupInfoVo spGroupInfoVo = keywordDetailActivity.adGroup;
                    pairArr[1] = new Pair<>("adGroup", spGroupInfoVo);
                    pairArr[2] = new Pair<>("id", keywordDetailActivity.id);
                    pairArr[3] = new Pair<>("keywordText", spKeywordDetailVo.getKeywordText());
                    pairArr[4] = new Pair<>("keywordMatchType", spKeywordDetailVo.getMatchType());
                    pairArr[5] = new Pair<>("dateRange", keywordDetailActivity.getDateRange());
                    CommonUtilsKt.navigateFromActivity(keywordDetailActivity, "/group/keywordSearchTerm", MapsKt.mapOf(pairArr), 0, null, null);
                    return;
                }
                return;
            case 1:
                KeywordDetailActivity keywordDetailActivity2 = this.activity;
                SpKeywordDetailVo spKeywordDetailVo2 = this.detail;
                // The request carries the detail's existing bid alongside the new paused state.
                ConfirmActions.confirmPauseKeywords(keywordDetailActivity2, keywordDetailActivity2, CollectionsKt.listOf(new SpUpdateKeywordReq(keywordDetailActivity2.id, "paused", spKeywordDetailVo2.getBid())), new KeywordDetailFinishOk(keywordDetailActivity2));
                return;
            default:
                KeywordDetailActivity keywordDetailActivity3 = this.activity;
                SpKeywordDetailVo spKeywordDetailVo3 = this.detail;
                // Reached for every mode other than 0 and 1; the request has the same shape as for
                // pausing, but with the archived state.
                ConfirmActions.confirmArchiveKeywords(keywordDetailActivity3, keywordDetailActivity3, CollectionsKt.listOf(new SpUpdateKeywordReq(keywordDetailActivity3.id, "archived", spKeywordDetailVo3.getBid())), new KeywordDetailFinishOkAlt(keywordDetailActivity3));
                return;
        }
    }
}
