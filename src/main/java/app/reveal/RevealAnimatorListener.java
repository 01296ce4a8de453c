/*
 * Ties reveal state to an animator: startReveal runs when the animation starts and finishReveal
 * when it ends.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hook reveal animation to activate the circular reveal effect.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealable view;

    public RevealAnimatorListener(CircularRevealable activity) {
        this.view = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs after a cancel, since cancelling still ends the animation.
        view.finishReveal();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.startReveal();
    }
}
