/*
 * Turns AppBarLayout offset changes into at-top and at-bottom flags for a refresh layout's
 * coordinator listener.
 */
package ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  public final CoordinatorLayoutListener target;

  public AppBarOffsetListener(CoordinatorLayoutListener target) {
    this.target = target;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    boolean onAtTop = offset >= 0;
    // Offset runs from 0 when fully expanded down to minus the scroll range; with range 200 and
    // offset -200 the sum is 0, so onAtBottom is true.
    boolean onAtBottom = appBarLayout.getTotalScrollRange() + offset <= 0;
    // Both flags go to the listener in one call.
    target.onCoordinatorUpdate(onAtTop, onAtBottom);
  }
}
