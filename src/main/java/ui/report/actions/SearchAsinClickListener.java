/*
 * Routes clicks on the ASIN search result screen to one of five actions chosen by kind. These are
 * back navigation, creating negative targets from the selected rows, choosing an ad group to
 * submit them to, toggling select-all, or handing the click to the activity's onRedoClicked. Cases
 * 1 and 2 first check the adapter's selection and show a message instead when nothing is selected.
 * Every case works on the adapter and state kept on the activity.
 */
package ui.report.actions;

import android.view.View;

import app.ads.attributed.ChooseGroupDialogs;
import app.util.CommonUtilsKt;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.analyze.SearchAsinResultActivity;
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter;
import com.quadebex.amzad.cn.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAsinClickListener implements View.OnClickListener {
    /**
     * 0 is back, 1 creates negative targets, 2 opens the group dialog and 3 toggles select-all.
     * Any other value goes to onRedoClicked.
     */
    public final int kind;
    public final SearchAsinResultActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SearchAsinResultActivity searchAsinResultActivity = this.activity;
                int defaultCode = SearchAsinResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(searchAsinResultActivity, "this$0");
                // Going through onBackPressed means any registered back callbacks run, just as for
                // the system back key.
                searchAsinResultActivity.onBackPressed();
                return;
            }
            case 1: {
                SearchAsinResultActivity searchAsinResultActivity2 = this.activity;
                int defaultCode2 = SearchAsinResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(searchAsinResultActivity2, "this$0");
                // The selection is cast to ArrayList here, so the adapter must return that type or
                // a ClassCastException is thrown.
                if (((ArrayList) ((SearchTermReportAdapter) searchAsinResultActivity2.getAdapter()).getSelectedItems()).isEmpty()) {
                    searchAsinResultActivity2.getPresenter().showMessage(R.string.group_message_selection_empty);
                } else {
                    // Builds three route arguments: the campaign and group ids, plus the selected
                    // rows' query texts copied into an ArrayList under asinList.
                    Pair[] pairs = new Pair[3];
                    Long campaignId = searchAsinResultActivity2.getCampaignId();
                    pairs[0] = new Pair("campaignId", campaignId);
                    Long groupId = searchAsinResultActivity2.getGroupId();
                    pairs[1] = new Pair("groupId", groupId);
                    final List<SearchTermRankVo> selectedItems = ((SearchTermReportAdapter) searchAsinResultActivity2.getAdapter()).getSelectedItems();
                    List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (final SearchTermRankVo searchTermRankVo : selectedItems) {
                        arrayList.add(searchTermRankVo.getQueryText());
                    }
                    pairs[2] = new Pair("asinList", new ArrayList(arrayList));
                    CommonUtilsKt.navigateFromActivity(searchAsinResultActivity2, "/group/createNegativeTarget", MapsKt.mapOf(pairs), 3011, null, null);
                    return;
                }
                return;
            }
            case 2: {
                SearchAsinResultActivity searchAsinResultActivity3 = this.activity;
                int defaultCode3 = SearchAsinResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(searchAsinResultActivity3, "this$0");
                if (((ArrayList) ((SearchTermReportAdapter) searchAsinResultActivity3.getAdapter()).getSelectedItems()).isEmpty()) {
                    searchAsinResultActivity3.getPresenter().showMessage(R.string.group_message_selection_empty);
                } else {
                    // A selection with no group set is an error: a null group throws
                    // IllegalArgumentException instead of opening the dialog.
                    SpGroupInfoVo group = searchAsinResultActivity3.group;
                    if (group != null) {
                        int groupType = group.getNeGroupType();
                        // The group's getNeGroupType value goes both to the dialog and to
                        // SearchAsinExportAction, which uses it as the search type when
                        // submitting.
                        ChooseGroupDialogs.showChooseAdGroupDialog$default(searchAsinResultActivity3, groupType, null, 2, 3, null, null, new SearchAsinExportAction(searchAsinResultActivity3, groupType), 50);
                        return;
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                return;
            }
            case 3: {
                AbsAnalyzeResultActivity absAnalyzeResultActivity = (AbsAnalyzeResultActivity) this.activity;
                int defaultCode4 = SearchAsinResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(absAnalyzeResultActivity, "this$0");
                // The button state and the adapter are each flipped once per click, so they stay
                // paired as long as they start matched.
                view.setSelected(!view.isSelected());
                ((SearchTermReportAdapter) absAnalyzeResultActivity.getAdapter()).toggleSelectAll();
                return;
            }
            default: {
                // Any kind outside 0 to 3 is passed, together with the clicked view, to the
                // activity's static onRedoClicked.
                SearchAsinResultActivity.onRedoClicked(this.activity, view);
                return;
            }
        }
    }

    public SearchAsinClickListener(SearchAsinResultActivity searchAsinResultActivity, int i) {
        this.kind = i;
        this.activity = searchAsinResultActivity;
    }
}
