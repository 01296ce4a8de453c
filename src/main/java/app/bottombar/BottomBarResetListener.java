/*
 * Handles start and end like BottomBarAnimatorListener, incrementing the bar's f at start and
 * passing the bar to BottomAppBar.a at end, and after that call it also sets the bar's b field to
 * null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Bottom bar reset listener. */
public class BottomBarResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomBarResetListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bottomAppBar.f++;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.a(bottomAppBar);
        bottomAppBar.b = null;
    }
}
