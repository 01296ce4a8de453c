package searchterm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.quadebex.ads.ui.report.component.BaseSelectableAdapter;
import com.quadebex.ads.ui.report.term.TargetSearchAsinActivity;
import com.quadebex.amzad.cn.R;
import views.ViewUtils;

/**
 * Leaves selection mode on the first back press, restores the normal button layout, then
 * unregisters itself.
 */
public final class TargetSearchAsinBackCallback extends a5.i_2 implements z4.l_2 {
  public final TargetSearchAsinActivity activity;

  public TargetSearchAsinBackCallback(TargetSearchAsinActivity targetSearchAsinActivity) {
    super(1);
    this.activity = targetSearchAsinActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
    s.a_2.g(onBackPressedCallback, "$this$addCallback");
    // Pull-to-refresh is turned back on here because the list is leaving selection mode.
    this.activity.refreshHelper.setRefreshEnabled(true);
    BaseSelectableAdapter baseSelectableAdapter = this.activity.adapter;
    if (baseSelectableAdapter == null) {
      s.a_2.o("adapter");
      throw null;
    }
    baseSelectableAdapter.setSelectionMode(false);
    // hide the selection actions and show the single entry button again
    TextView textView = (TextView) this.activity.findViewById(R.id.target_search_asin_tv_select_all);
    s.a_2.f(textView, "target_search_asin_tv_select_all");
    Button exportButton = (Button) this.activity.findViewById(R.id.target_search_asin_btn_export);
    s.a_2.f(exportButton, "target_search_asin_btn_export");
    Button negativeButton = (Button) this.activity.findViewById(R.id.target_search_asin_btn_negative);
    s.a_2.f(negativeButton, "target_search_asin_btn_negative");
    View[] hiddenViews = new View[]{textView, exportButton, negativeButton};
    s.a_2.h(hiddenViews, "view");
    // 8 is View.GONE, so these views take no layout space while hidden.
    ViewUtils.setVisibility(hiddenViews, 8);
    Button button = (Button) this.activity.findViewById(R.id.target_search_asin_btn_negative_or_export);
    s.a_2.f(button, "target_search_asin_btn_negative_or_export");
    View[] shownViews = new View[]{button};
    s.a_2.h(shownViews, "view");
    // 0 is View.VISIBLE.
    ViewUtils.setVisibility(shownViews, 0);
    // Once removed, the next back press goes to the remaining callbacks or the default behaviour.
    onBackPressedCallback.remove();
    return q4.m_2.a;
  }
}
