package ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

import scrollholder.ScrollStateHolder;
import scrollstate.ScrollState;

public final class AppBarOffsetListener implements AppBarLayout.a_2 {
  public final ScrollStateHolder target;

  public AppBarOffsetListener(ScrollStateHolder target) {
    this.target = target;
  }

  @Override
  public void a(AppBarLayout appBarLayout, int offset) {
    // With a total scroll range of 200, offset 0 sets atTop, and offset -200 sets atBottom.
    boolean onAtTop = offset >= 0;
    boolean onAtBottom = appBarLayout.getTotalScrollRange() + offset <= 0;
    // The holder passed in must be a ScrollState or this cast throws.
    ScrollState state = (ScrollState) target;
    state.atTop = onAtTop;
    state.atBottom = onAtBottom;
  }
}
