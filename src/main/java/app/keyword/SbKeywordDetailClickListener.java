/*
 * Handles the clickable parts of the sponsored brands keyword detail screen, chosen by mode. Mode
 * 0 shows the date range picker in the screen's container through the shared view model. Modes 1
 * and 2 build a one-item state update for this keyword and ask for confirmation before pausing or
 * archiving it. Each passes its own finish callback. Mode 3 and any higher mode show explanation
 * dialogs for two report metrics.
 */
package app.keyword;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.quadebex.ads.repo.entity.dto.SbKeywordUpdateStateReq;
import com.quadebex.ads.ui.common.ExplainDialog;
import com.quadebex.ads.ui.report.ChooseDateRangeViewModel;
import com.quadebex.ads.ui.report.keyword.SbKeywordDetailActivity;
import com.quadebex.amzad.cn.R;

import app.ads.ui.ConfirmActions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SbKeywordDetailClickListener implements View.OnClickListener {
  /**
   * 0 is date range, 1 is pause, 2 is archive, 3 is the order explanation, and any other value is
   * the DPV explanation.
   */
  public final int mode;
  public final SbKeywordDetailActivity activity;

  @Override
public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        {
          SbKeywordDetailActivity activity = this.activity;
          int i = SbKeywordDetailActivity.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          ChooseDateRangeViewModel viewModel = activity.getViewModel();
          FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
          Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
          // The picker is placed into sb_keyword_detail_fcv_cdr_container. The false flag is
          // passed to the view model as given.
          viewModel.show(supportFragmentManager, (int) R.id.sb_keyword_detail_fcv_cdr_container, false);
          break;
        }
      case 1:
        {
          final SbKeywordDetailActivity activity = this.activity;
          int i = SbKeywordDetailActivity.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          // The update carries the keyword id, campaign id, main group id and the state "paused"
          // for this single keyword. The activity is passed twice, in both parameter roles of
          // confirmPauseSbKeywords.
          ConfirmActions.confirmPauseSbKeywords(activity, activity, CollectionsKt.listOf(new SbKeywordUpdateStateReq(activity.keywordId, activity.getSbCampaignInfo().getId(), activity.getSbCampaignInfo().getNeMainGroupId(), "paused")), new SbKeywordDetailFinishOk(activity));
          break;
        }
      case 2:
        {
          final SbKeywordDetailActivity activity = this.activity;
          int i = SbKeywordDetailActivity.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          // Same single-item request as pause, but with state "archived" and a separate finish
          // callback.
          ConfirmActions.confirmArchiveSbKeywords(activity, activity, CollectionsKt.listOf(new SbKeywordUpdateStateReq(activity.keywordId, activity.getSbCampaignInfo().getId(), activity.getSbCampaignInfo().getNeMainGroupId(), "archived")), new SbKeywordDetailFinishOkAlt(activity));
          break;
        }
      case 3:
        {
          final SbKeywordDetailActivity activity = this.activity;
          int i = SbKeywordDetailActivity.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          ExplainDialog.Factory factory = ExplainDialog.Factory;
          String string = activity.getString(R.string.ntb_order_explain_title);
          String string2 = activity.getString(R.string.ntb_order_explain_msg);
          Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ntb_order_explain_msg)");
          // Only the message is null-checked. The title goes to the factory as getString returns
          // it, and the dialog is shown with no tag.
          factory.create(string, string2).show(activity.getSupportFragmentManager(), null);
          return;
        }
      default:
        {
          final SbKeywordDetailActivity activity = this.activity;
          int i = SbKeywordDetailActivity.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          ExplainDialog.Factory factory = ExplainDialog.Factory;
          String string = activity.getString(R.string.ntb_dpv_explain_title);
          String string2 = activity.getString(R.string.ntb_dpv_explain_msg);
          Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ntb_dpv_explain_msg)");
          factory.create(string, string2).show(activity.getSupportFragmentManager(), null);
          return;
        }
    }
  }

  /**
   * The caller supplies the mode. Values above 3 also fall into the DPV explanation branch.
   */
  public SbKeywordDetailClickListener(SbKeywordDetailActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }
}
