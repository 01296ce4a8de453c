/*
 * Applies a sort choice on the auto group report screen. It stores the chosen sort mode string on
 * the screen, shows that mode's label in the sort text view, and silently refreshes. The mode is
 * stored first because the label is read back from the screen's sortMode.
 */
package app.zalsaria;

import android.widget.TextView;

import app.ads.ui.SortLabelKt;

import com.quadebex.ads.ui.report.group.AutoGroupReportActivity;
import com.quadebex.amzad.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortSelectionHandler extends Lambda<Unit> implements Function1<String, Unit> {
   public final AutoGroupReportActivity activity;

   public SortSelectionHandler(AutoGroupReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(String value) {
      String it = (String) value;
      Intrinsics.checkNotNullParameter(it, "it");
      AutoGroupReportActivity target = activity;
      target.sortMode = it;
      TextView sortView = (TextView) target.findViewById(R.id.range_sort_tv_sort);
      AutoGroupReportActivity owner = activity;
      sortView.setText(SortLabelKt.getSortModeLabel(owner, owner.sortMode));
      activity.refreshHelper.silentRefresh();
      return Unit.INSTANCE;
   }
}
