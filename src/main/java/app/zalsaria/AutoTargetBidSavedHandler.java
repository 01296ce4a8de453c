/*
 * Success callback for saving target bids. It shows the edit-succeeded message, sets the result
 * code to -1 (Activity.RESULT_OK) for the calling screen, and finishes the activity.
 */
package app.zalsaria;

import com.quadebex.ads.ui.report.group.AutoTargetBidActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AutoTargetBidSavedHandler extends Lambda implements Function1 {
   public final AutoTargetBidActivity activity;

   public AutoTargetBidSavedHandler(AutoTargetBidActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      Integer result = (Integer) value;
      activity.getPresenter().showMessage(R.string.app_operation_result_edit_succeed);
      activity.setResult(-1);
      activity.finish();
      return Unit.INSTANCE;
   }
}
