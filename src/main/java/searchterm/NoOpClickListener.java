/*
 * Holds one shared click listener, reachable through the static instance field or getInstance; its
 * onClick changes no state and leaves the clicked view untouched.
 */
package searchterm;

import android.view.View;

import com.quadebex.ads.ui.report.term.SbSearchTermDetailActivity;

public final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener instance = new NoOpClickListener();

  public static NoOpClickListener getInstance() {
    return instance;
  }

  @Override
  public final void onClick(View view) {
    int defaultValue = SbSearchTermDetailActivity.DEFAULT_VALUE;
  }
}
