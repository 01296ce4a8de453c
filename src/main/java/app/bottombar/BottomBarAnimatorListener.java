/*
 * Animator callback bound to one BottomAppBar: on start it increments the bar's f field, and on
 * end it passes the bar to the static BottomAppBar.a.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Bottom bar animator listener. */
public class BottomBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomBarAnimatorListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bottomAppBar.f++;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.a(bottomAppBar);
    }
}
