/*
 * Error callback for the user-center data load. It first passes the throwable to the app-wide
 * default error handler. It then stops the pull-to-refresh spinner on the fragment's
 * SmartRefreshLayout so the refresh gesture does not stay active after a failure.
 */
package ui.home.listeners;

import android.view.View;

import com.quadebex.ads.ui.main.UcFragment;
import com.quadebex.ads.util.ui.NetworkObservationKt;
import com.quadebex.amzad.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnError extends Lambda implements Function1 {
  public final UcFragment fragment;

  public RefreshOnError(UcFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object p1) {
    Throwable it = (Throwable) p1;
    NetworkObservationKt.getDefaultOnError().invoke(it);
    View view = fragment.getView();
    // The layout is looked up from the fragment's current view on each call rather than cached.
    SmartRefreshLayout smartRefreshLayout = view == null ? null : (SmartRefreshLayout) view.findViewById(R.id.uc_srl_mine);
    smartRefreshLayout.finishRefresh();
    return Unit.INSTANCE;
  }
}
