/*
 * Routes clicks on the search-term result screen to one of five actions chosen by kind. These are
 * back navigation, adding the selected rows as negative keywords, choosing an ad group to submit
 * them to, toggling select-all, or handing the click to the activity's onRedoClicked. Cases 1 and
 * 2 show a selection-empty message instead of acting when no row is selected. Both read the
 * campaign and group kept on the activity.
 */
package ui.report.actions;

import android.view.View;

import app.ads.attributed.ChooseGroupDialogs;
import actions.DateRangeMapper;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.analyze.SearchTermResultActivity;
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter;
import com.quadebex.amzad.cn.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTermClickListener implements View.OnClickListener {
    /**
     * 0 is back, 1 adds negative keywords, 2 opens the group dialog and 3 toggles select-all. Any
     * other value goes to onRedoClicked.
     */
    public final int kind;
    public final SearchTermResultActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SearchTermResultActivity searchTermResultActivity = this.activity;
                int defaultCode = SearchTermResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(searchTermResultActivity, "this$0");
                // Routing through onBackPressed lets registered back callbacks run, as for the
                // system back key.
                searchTermResultActivity.onBackPressed();
                return;
            }
            case 1: {
                SearchTermResultActivity searchTermResultActivity2 = this.activity;
                int defaultCode2 = SearchTermResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(searchTermResultActivity2, "this$0");
                // getSelectedItems is cast to ArrayList, so the adapter must return that type here
                // or this throws ClassCastException.
                if (((ArrayList) ((SearchTermReportAdapter) searchTermResultActivity2.getAdapter()).getSelectedItems()).isEmpty()) {
                    searchTermResultActivity2.getPresenter().showMessage(R.string.group_message_selection_empty);
                } else {
                    // The query texts are collected before the campaign and group are checked. A
                    // missing campaign or group then throws IllegalStateException rather than
                    // sending an incomplete request.
                    final List<SearchTermRankVo> selectedItems = ((SearchTermReportAdapter) searchTermResultActivity2.getAdapter()).getSelectedItems();
                    List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (final SearchTermRankVo searchTermRankVo : selectedItems) {
                        arrayList.add(searchTermRankVo.getQueryText());
                    }
                    SpCampaignSummaryVo spCampaignSummaryVo = searchTermResultActivity2.campaign;
                    if (spCampaignSummaryVo == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    } else if (searchTermResultActivity2.group != null) {
                        // The campaign, group and query texts go straight to
                        // DateRangeMapper.addNegativeKeywords. Nothing is navigated to from this
                        // case.
                        DateRangeMapper.addNegativeKeywords(searchTermResultActivity2, spCampaignSummaryVo, searchTermResultActivity2.group, arrayList);
                    } else {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                }
                return;
            }
            case 2: {
                SearchTermResultActivity searchTermResultActivity3 = this.activity;
                int defaultCode3 = SearchTermResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(searchTermResultActivity3, "this$0");
                if (((ArrayList) ((SearchTermReportAdapter) searchTermResultActivity3.getAdapter()).getSelectedItems()).isEmpty()) {
                    searchTermResultActivity3.getPresenter().showMessage(R.string.group_message_selection_empty);
                } else {
                    // A null group throws IllegalArgumentException instead of opening the dialog,
                    // unlike case 1, which throws IllegalStateException.
                    SpGroupInfoVo spGroupInfoVo = searchTermResultActivity3.group;
                    if (spGroupInfoVo != null) {
                        int groupType = spGroupInfoVo.getNeGroupType();
                        // The group's getNeGroupType value is passed both to the dialog and to
                        // SearchTermExportLambda. The fifth argument is 2 here, where the ASIN
                        // screen passes 3.
                        ChooseGroupDialogs.showChooseAdGroupDialog$default(searchTermResultActivity3, groupType, null, 2, 2, null, null, new SearchTermExportLambda(searchTermResultActivity3, groupType), 50);
                        return;
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                return;
            }
            case 3: {
                AbsAnalyzeResultActivity absAnalyzeResultActivity = this.activity;
                int defaultCode4 = SearchTermResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(absAnalyzeResultActivity, "this$0");
                // The button state and the adapter's select-all are each flipped once per click,
                // so they stay paired only if they start matched.
                view.setSelected(!view.isSelected());
                ((SearchTermReportAdapter) absAnalyzeResultActivity.getAdapter()).toggleSelectAll();
                return;
            }
            default: {
                // Any kind outside 0 to 3 is passed, with the clicked view, to the activity's
                // static onRedoClicked.
                SearchTermResultActivity.onRedoClicked(this.activity, view);
                return;
            }
        }
    }

    public SearchTermClickListener(SearchTermResultActivity searchTermResultActivity, int i) {
        this.kind = i;
        this.activity = searchTermResultActivity;
    }
}
