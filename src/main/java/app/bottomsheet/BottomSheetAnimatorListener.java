/*
 * Updates a bottom sheet behavior's drawable on each animation frame by passing the animator's
 * current value to q on the behavior's field h.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(final BottomSheetBehavior bottomSheetBehavior) {
        behavior = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(@NonNull final ValueAnimator animation) {
        // The cast assumes the animator was built to produce Float values; any other value type
        // throws ClassCastException.
        final float floatValue = (Float) animation.getAnimatedValue();
        final MaterialShapeDrawable materialShapeDrawable = behavior.h;
        if (materialShapeDrawable != null)
            materialShapeDrawable.q(floatValue);
    }
}
