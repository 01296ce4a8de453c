/*
 * Routes clicks on the SB search term result screen by a fixed action code. Code 0 goes back and 1
 * opens search term details for the selected rows. Code 2 opens an ad group chooser built with
 * SbSearchTermExportAction, 3 flips select-all, and any other value calls onRedoClicked. Actions 1
 * and 2 first require a non-empty selection from the SearchTermReportAdapter and show a toast if
 * there is none. Both also need the activity's sbCampaign to be set and throw if it is null.
 */
package ui.report.actions;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.ads.attributed.ChooseGroupDialogs;
import com.quadebex.ads.repo.entity.vo.SearchTermRankVo;
import com.quadebex.ads.repo.entity.vo.SpCampaignSummaryVo;
import com.quadebex.ads.repo.entity.vo.SpGroupInfoVo;
import com.quadebex.ads.ui.report.analyze.SbSearchTermResultActivity;
import com.quadebex.ads.ui.report.component.SearchTermReportAdapter;
import com.quadebex.amzad.cn.R;
import actions.DateRangeMapper;
import com.quadebex.ads.repo.entity.vo.SbCampaignSummaryVo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// One listener for several buttons of the SB search term result screen; the action picks the handler.
public final class SbSearchTermClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and never changed, so each instance always takes the same branch.
     */
    public final int action;
    public final SbSearchTermResultActivity activity;

    public SbSearchTermClickListener(SbSearchTermResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        // Every code outside 0 to 3, negative values included, lands here.
                        SbSearchTermResultActivity.onRedoClicked(this.activity, view);
                    } else {
                        SbSearchTermResultActivity resultActivity = this.activity;
                        int code = SbSearchTermResultActivity.defaultCode;
                        Intrinsics.checkNotNullParameter(resultActivity, "this$0");
                        // XOR with true negates the button's selected flag, and then the adapter
                        // toggles its select-all state.
                        view.setSelected(view.isSelected() ^ true);
                        ((SearchTermReportAdapter)resultActivity.getAdapter()).toggleSelectAll();
                    }
                } else {
                    SbSearchTermResultActivity resultActivity = this.activity;
                    int code = SbSearchTermResultActivity.defaultCode;
                    Intrinsics.checkNotNullParameter(resultActivity, "this$0");
                    // An empty selection stops here with a toast, and no chooser is opened.
                    if (((SearchTermReportAdapter)resultActivity.getAdapter()).getSelectedItems().isEmpty()) {
                        resultActivity.getPresenter().showToast(R.string.group_message_selection_empty);
                    } else {
                        SbCampaignSummaryVo group = resultActivity.sbCampaign;
                        if (group != null) {
                            // The campaign's main group type is given both to the chooser and to
                            // SbSearchTermExportAction.
                            int groupType = group.getNeMainGroupType();
                            // The remaining numeric and null arguments are passed through
                            // unchanged. SbSearchTermExportAction is built with the activity and
                            // groupType and handed to the dialog.
                            ChooseGroupDialogs.showChooseAdGroupDialog$default(resultActivity, groupType, null, 2, 2, null, null, new SbSearchTermExportAction(resultActivity, groupType), 50);
                        } else {
                            // A missing sbCampaign throws IllegalArgumentException here, whereas
                            // action 1 throws IllegalStateException for the same case.
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                    }
                }
            } else {
                SbSearchTermResultActivity resultActivity = this.activity;
                int code = SbSearchTermResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(resultActivity, "this$0");
                // This is the same empty-selection guard that action 2 uses.
                if (((SearchTermReportAdapter)resultActivity.getAdapter()).getSelectedItems().isEmpty()) {
                    resultActivity.getPresenter().showToast(R.string.group_message_selection_empty);
                } else {
                    SearchTermReportAdapter adapter = (SearchTermReportAdapter)resultActivity.getAdapter();
                    // sbCampaign is read twice, once for the check and once for the value that is
                    // sent on. Both reads must be non-null.
                    SbCampaignSummaryVo campaign = resultActivity.sbCampaign;
                    if (campaign != null) {
                        SbCampaignSummaryVo group = resultActivity.sbCampaign;
                        if (group != null) {
                            List selectedItems = adapter.getSelectedItems();
                            Iterable items = (Iterable)selectedItems;
                            // Collects one query text per selected row, in the order
                            // getSelectedItems returns them. Duplicates are kept.
                            Collection queryTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                SearchTermRankVo searchTerm = (SearchTermRankVo)iterator.next();
                                queryTexts.add(searchTerm.getQueryText());
                            }
                            // Example: two selected rows with texts a and b open details with the
                            // list [a, b] and the SB campaign.
                            DateRangeMapper.openSearchTermDetail(resultActivity, group, (ArrayList)queryTexts);
                        } else {
                            throw new IllegalStateException("Required value was null.".toString());
                        }
                    } else {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                }
            }
        } else {
            ComponentActivity componentActivity = (ComponentActivity)this.activity;
            int code = SbSearchTermResultActivity.defaultCode;
            Intrinsics.checkNotNullParameter(componentActivity, "this$0");
            // Action 0 behaves like the system back press.
            componentActivity.onBackPressed();
        }
    }
}
