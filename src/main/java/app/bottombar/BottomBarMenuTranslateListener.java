/*
 * Listener for an animation of a bar's ActionMenuView: once the animation ends without being
 * cancelled, it sets the menu's horizontal translation to what the bar's d method returns for the
 * menu, the stored offset and expandMenu.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Bottom bar menu translate listener. */
public class BottomBarMenuTranslateListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int translationOffset;
    public final boolean expandMenu;
    public boolean animationCancelled;

    public BottomBarMenuTranslateListener(
            BottomAppBar bar, ActionMenuView menuView, int translationOffset, boolean expandMenu) {
        this.bottomAppBar = bar;
        this.actionMenuView = menuView;
        this.translationOffset = translationOffset;
        this.expandMenu = expandMenu;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Animator calls onAnimationEnd after onAnimationCancel too, so this flag is what keeps a
        // cancelled run from applying the translation; it is never reset, so one listener serves
        // one run.
        animationCancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!animationCancelled) {
            actionMenuView.setTranslationX(bottomAppBar.d(actionMenuView, translationOffset, expandMenu));
        }
    }
}
