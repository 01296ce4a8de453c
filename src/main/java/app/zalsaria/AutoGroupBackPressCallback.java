/*
 * Runs once when back is pressed on the auto group report screen. It resets the screen's action
 * bar, then removes the very callback it was invoked with. The next back press then falls through
 * to the normal handling.
 */
package app.zalsaria;

import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.group.AutoGroupReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AutoGroupBackPressCallback extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
   public final AutoGroupReportActivity activity;

   public AutoGroupBackPressCallback(AutoGroupReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(OnBackPressedCallback value) {
      OnBackPressedCallback callback = (OnBackPressedCallback) value;
      Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
      AutoGroupReportActivity activity = this.activity;
      int noOption = AutoGroupReportActivity.NO_OPTION;
      activity.resetActionBar();
      // Removing the callback after the reset means the reset cannot run again on later presses.
      callback.remove();
      return Unit.INSTANCE;
   }
}
