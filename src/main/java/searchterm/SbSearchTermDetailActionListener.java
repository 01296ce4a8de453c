/*
 * A single click-listener class serves several buttons of SbSearchTermDetailActivity, with
 * actionId choosing the behaviour. Id 0 opens the date-range chooser, ids 1 and 2 open the
 * ad-group chooser dialog wired to a share or an export action, and any other id opens the
 * search-term detail for the activity's current query text. Each branch works only on the activity
 * passed in at construction.
 */
package searchterm;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.term.SbSearchTermDetailActivity;
import com.quadebex.amzad.cn.R;
import actions.DateRangeMapper;
import app.ads.attributed.ChooseGroupDialogs;

public final class SbSearchTermDetailActionListener implements View.OnClickListener {
  // selects which of the activity's buttons this listener serves
  public final int actionId;
  public final SbSearchTermDetailActivity activity;

  public SbSearchTermDetailActionListener(SbSearchTermDetailActivity sbSearchTermDetailActivity, int actionId) {
    this.actionId = actionId;
    this.activity = sbSearchTermDetailActivity;
  }

  @Override
  public final void onClick(View view) {
    // Boxed 2, passed to showChooseAdGroupDialog$default after the null; branch 2 passes it again
    // in the next slot, where branch 1 passes 3.
    Integer num = 2;
    switch(this.actionId) {
      case 0:
        SbSearchTermDetailActivity sbSearchTermDetailActivity = this.activity;
        int defaultValue = SbSearchTermDetailActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(sbSearchTermDetailActivity, "this$0");
        ChooseDateRangeViewModel dateRangeViewModel = sbSearchTermDetailActivity.getDateRangeViewModel();
        FragmentManager supportFragmentManager = sbSearchTermDetailActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The chooser goes into the sb_std_fcv_cdr_container view through the activity's own
        // fragment manager, so that container has to be in the current layout.
        dateRangeViewModel.show(supportFragmentManager, R.id.sb_std_fcv_cdr_container, false);
        break;
      case 1:
        SbSearchTermDetailActivity sbSearchTermDetailActivity2 = this.activity;
        int defaultValue2 = SbSearchTermDetailActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(sbSearchTermDetailActivity2, "this$0");
        // SbSearchTermDetailShareAction is handed to the dialog as its callback and is not run
        // here; this branch and the next differ only in that callback and in passing 3 instead of
        // 2.
        ChooseGroupDialogs.showChooseAdGroupDialog$default(sbSearchTermDetailActivity2, sbSearchTermDetailActivity2.getSbCampaignInfo().getNeMainGroupType(), null, num, 3, null, null, new SbSearchTermDetailShareAction(sbSearchTermDetailActivity2), 50);
        break;
      case 2:
        SbSearchTermDetailActivity sbSearchTermDetailActivity3 = this.activity;
        int defaultValue3 = SbSearchTermDetailActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(sbSearchTermDetailActivity3, "this$0");
        ChooseGroupDialogs.showChooseAdGroupDialog$default(sbSearchTermDetailActivity3, sbSearchTermDetailActivity3.getSbCampaignInfo().getNeMainGroupType(), null, num, num, null, null, new SbSearchTermDetailExportAction(sbSearchTermDetailActivity3), 50);
        break;
      default:
        SbSearchTermDetailActivity sbSearchTermDetailActivity4 = this.activity;
        int defaultValue4 = SbSearchTermDetailActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(sbSearchTermDetailActivity4, "this$0");
        // The campaign info and the single query text, wrapped in a one-element list, are passed
        // straight on; ids outside 0 to 2 also land here.
        DateRangeMapper.openSearchTermDetail(sbSearchTermDetailActivity4, sbSearchTermDetailActivity4.getSbCampaignInfo(), kotlin.collections.CollectionsKt.listOf(sbSearchTermDetailActivity4.getQueryText()));
        break;
    }
  }
}
