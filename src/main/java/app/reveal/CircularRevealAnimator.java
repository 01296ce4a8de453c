/*
 * Builds one animation that moves a reveal view from its current radius to a target radius. Two
 * animators run in an AnimatorSet: one drives the view's RevealInfo through the RADIUS property
 * and its evaluator, the other is the platform circular-reveal clip. The view must already hold a
 * RevealInfo and must be an Android View.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

/**
 * This class is responsible for the heavy lifting of creating circular reveal animations on it's views.  They just have to implement {@link CircularRevealable}
 */
public final class CircularRevealAnimator {

    @NonNull public static Animator createAnimator(@NonNull final CircularRevealable view,
                                                   final float centerX,
                                                   final float centerY,
                                                   final float revealMaxRadius) {
        // Only the end value is given, so the start value is read from the property's getter when
        // the animation starts.
        Animator animator = ObjectAnimator.ofObject(view,
                                                    CircularRevealable.RevealRadiusProperty.RADIUS,
                                                    CircularRevealable.RevealInfoEvaluator.EVALUATOR,
                                                    new CircularRevealable.RevealInfo(centerX, centerY, revealMaxRadius));

        float startingReveal;
        // The reveal starts from the radius the view currently holds.
        CircularRevealable.RevealInfo info = view.getRevealInfo();
        if (info == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        startingReveal = info.radius;
        // The centre is truncated to whole pixels, e.g. 10.9 becomes 10; an argument that is not a
        // View fails this cast with ClassCastException.
        Animator revealAnimator = ViewAnimationUtils.createCircularReveal((View)view,
                                                         (int)centerX,
                                                         (int)centerY,
                                                         startingReveal,
                                                         revealMaxRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, revealAnimator);
        return animatorSet;
    }
}
