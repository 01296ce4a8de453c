/*
 * Sort listener for SbKeywordSearchTermActivity that receives the chosen sort key string. It
 * writes the key to the activity's sortKey, puts that key's label into the range_sort_tv_sort text
 * view and asks refreshHelper to reload.
 */
package searchterm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import com.quadebex.ads.ui.report.term.SbKeywordSearchTermActivity;
import com.quadebex.amzad.cn.R;
import app.ads.ui.SortLabelKt;

public final class SbKeywordSearchTermSortListener extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<String, Unit> {
  public final SbKeywordSearchTermActivity activity;

  public SbKeywordSearchTermSortListener(
      SbKeywordSearchTermActivity sbKeywordSearchTermActivity) {
    super(1);
    this.activity = sbKeywordSearchTermActivity;
  }

  @Override
  public final Unit invoke(String obj) {
    String str = (String) obj;
    Intrinsics.checkNotNullParameter(str, "it");
    SbKeywordSearchTermActivity sbKeywordSearchTermActivity = this.activity;
    // Set first because the label below reads sortKey back from the activity rather than from the
    // argument.
    sbKeywordSearchTermActivity.sortKey = str;
    int sortViewId = R.id.range_sort_tv_sort;
    ((TextView) sbKeywordSearchTermActivity.findViewById(sortViewId)).setText(SortLabelKt.getSortModeLabel(this.activity, this.activity.sortKey));
    this.activity.refreshHelper.refresh();
    return Unit.INSTANCE;
  }
}
