/*
 * Back-press handler that takes TargetSearchAsinActivity out of selection mode. It re-enables
 * refreshing through refreshHelper and switches the adapter's selection mode off. It hides the
 * select-all text and the export and negative buttons, shows the combined negative_or_export
 * button, and then unregisters itself.
 */
package searchterm;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.ui.report.term.TargetSearchAsinActivity;
import com.quadebex.amzad.cn.R;
import views.ViewUtils;

public final class TargetSearchAsinBackCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<OnBackPressedCallback, Unit> {
  public final TargetSearchAsinActivity activity;

  public TargetSearchAsinBackCallback(TargetSearchAsinActivity targetSearchAsinActivity) {
    super(1);
    this.activity = targetSearchAsinActivity;
  }

  @Override
  public final Unit invoke(OnBackPressedCallback obj) {
    OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
    Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
    // Refresh is enabled before the adapter check, so if adapter is unset, the exception leaves
    // refresh on and the callback still registered.
    this.activity.refreshHelper.setRefreshEnabled(true);
    BaseSelectableAdapter baseSelectableAdapter = this.activity.adapter;
    if (baseSelectableAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    baseSelectableAdapter.setSelectionMode(false);
    // hide the selection actions and show the single entry button again
    TextView textView = (TextView) this.activity.findViewById(R.id.target_search_asin_tv_select_all);
    Intrinsics.checkNotNullExpressionValue(textView, "target_search_asin_tv_select_all");
    Button exportButton = (Button) this.activity.findViewById(R.id.target_search_asin_btn_export);
    Intrinsics.checkNotNullExpressionValue(exportButton, "target_search_asin_btn_export");
    Button negativeButton = (Button) this.activity.findViewById(R.id.target_search_asin_btn_negative);
    Intrinsics.checkNotNullExpressionValue(negativeButton, "target_search_asin_btn_negative");
    // The three views are passed with 8, the value of View.GONE, so they are hidden and take no
    // layout space.
    View[] hiddenViews = new View[]{textView, exportButton, negativeButton};
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hiddenViews, "view");
    ViewUtils.setVisibility(hiddenViews, 8);
    Button button = (Button) this.activity.findViewById(R.id.target_search_asin_btn_negative_or_export);
    Intrinsics.checkNotNullExpressionValue(button, "target_search_asin_btn_negative_or_export");
    View[] shownViews = new View[]{button};
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shownViews, "view");
    // 0 is View.VISIBLE, which brings the combined button back; remove comes last, so if any
    // findViewById lookup above returns null and its check throws, the callback stays in place for
    // the next press.
    ViewUtils.setVisibility(shownViews, 0);
    onBackPressedCallback.remove();
    return Unit.INSTANCE;
  }
}
