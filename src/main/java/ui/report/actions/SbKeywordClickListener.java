/*
 * Dispatches a click on the SB keyword result screen by a fixed action code. Code 0 opens batch
 * bid editing and 1 acts as back. Code 2 flips the select-all button and toggles the adapter's
 * selection of all rows. Any other value toggles select mode through the activity.
 */
package ui.report.actions;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.quadebex.ads.ui.report.analyze.AbsAnalyzeResultActivity;
import com.quadebex.ads.ui.report.analyze.SbKeywordResultActivity;
import com.quadebex.ads.ui.report.keyword.SbKeywordReportAdapter;
import kotlin.jvm.internal.Intrinsics;

// One listener for several buttons of the SB keyword result screen; the action picks the handler.
public final class SbKeywordClickListener implements View.OnClickListener {
   /**
    * Set once in the constructor. Every value other than 0, 1 and 2 falls through to
    * onSelectModeToggle.
    */
   public final int action;
   public final SbKeywordResultActivity activity;

   public SbKeywordClickListener(SbKeywordResultActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               // The clicked view is passed on, so the activity can update that button as well.
               this.activity.onSelectModeToggle(view);
            } else {
               AbsAnalyzeResultActivity resultActivity = (AbsAnalyzeResultActivity)this.activity;
               int code = SbKeywordResultActivity.defaultCode;
               Intrinsics.checkNotNullParameter(resultActivity, "this$0");
               // XOR with true negates the flag, so the button's selected state flips on each
               // click, alongside the adapter's toggleSelectAll.
               view.setSelected(view.isSelected() ^ true);
               ((SbKeywordReportAdapter)resultActivity.getAdapter()).toggleSelectAll();
            }
         } else {
            ComponentActivity componentActivity = (ComponentActivity)this.activity;
            int code = SbKeywordResultActivity.defaultCode;
            Intrinsics.checkNotNullParameter(componentActivity, "this$0");
            // Action 1 triggers the same handling as the system back press.
            componentActivity.onBackPressed();
         }
      } else {
         AbsAnalyzeResultActivity resultActivity = (AbsAnalyzeResultActivity)this.activity;
         int code = SbKeywordResultActivity.defaultCode;
         Intrinsics.checkNotNullParameter(resultActivity, "this$0");
         // Action 0 casts to the base activity type to reach navigateToBatchChangeBid.
         resultActivity.navigateToBatchChangeBid();
      }
   }
}
