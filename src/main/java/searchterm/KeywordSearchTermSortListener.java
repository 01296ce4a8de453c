/*
 * Sort-mode listener for KeywordSearchTermActivity that receives the chosen mode string. It stores
 * the mode on the activity, shows its label in the range_sort_tv_sort text view, and then
 * refreshes the activity's pager so the list reloads.
 */
package searchterm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import com.quadebex.ads.ui.report.term.KeywordSearchTermActivity;
import com.quadebex.amzad.cn.R;
import app.ads.ui.SortLabelKt;

public final class KeywordSearchTermSortListener extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<String, Unit> {
  public final KeywordSearchTermActivity activity;

  public KeywordSearchTermSortListener(KeywordSearchTermActivity keywordSearchTermActivity) {
    super(1);
    this.activity = keywordSearchTermActivity;
  }

  @Override
  public final Unit invoke(String obj) {
    String str = (String) obj;
    Intrinsics.checkNotNullParameter(str, "it");
    KeywordSearchTermActivity keywordSearchTermActivity = this.activity;
    // The field is assigned first because the label below reads sortMode back from the activity,
    // so the label and the refresh use the same mode.
    keywordSearchTermActivity.sortMode = str;
    ((TextView) keywordSearchTermActivity.findViewById(R.id.range_sort_tv_sort)).setText(SortLabelKt.getSortModeLabel(this.activity, this.activity.sortMode));
    this.activity.pager.refresh();
    return Unit.INSTANCE;
  }
}
