package app.reveal;

import android.animation.TypeEvaluator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view that can be shown through a growing or shrinking circle (see {@link CircularRevealAnimator}).
 */
public interface CircularRevealable {

    /** Called when the reveal animation starts. */
    void startReveal();

    /** Called when the reveal animation ends or is cancelled. */
    void finishReveal();

    void draw(@NonNull Canvas canvas);

    boolean isOpaque();

    @Nullable
    RevealInfo getRevealInfo();

    void setRevealInfo(@Nullable RevealInfo revealInfo);

    @ColorInt
    int getCircularRevealScrimColor();

    void setCircularRevealScrimColor(@ColorInt int color);

    @Nullable
    Drawable getCircularRevealOverlayDrawable();

    void setCircularRevealOverlayDrawable(@Nullable Drawable drawable);

    /** The circle the view is shown through: its centre and radius. */
    final class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    /** The view's {@link RevealInfo} as an animatable property. */
    final class RevealRadiusProperty extends Property<CircularRevealable, RevealInfo> {
        public static final Property<CircularRevealable, RevealInfo> RADIUS =
                new RevealRadiusProperty("circularReveal");

        private RevealRadiusProperty(String name) {
            super(RevealInfo.class, name);
        }

        @Nullable
        @Override
        public RevealInfo get(@NonNull CircularRevealable object) {
            return object.getRevealInfo();
        }

        @Override
        public void set(@NonNull CircularRevealable object, @Nullable RevealInfo value) {
            object.setRevealInfo(value);
        }
    }

    /** Moves centre and radius linearly from the start circle to the end circle. */
    final class RevealInfoEvaluator implements TypeEvaluator<RevealInfo> {
        public static final TypeEvaluator<RevealInfo> EVALUATOR = new RevealInfoEvaluator();

        @NonNull
        @Override
        public RevealInfo evaluate(float fraction, @NonNull RevealInfo startValue, @NonNull RevealInfo endValue) {
            return new RevealInfo(
                    startValue.centerX + fraction * (endValue.centerX - startValue.centerX),
                    startValue.centerY + fraction * (endValue.centerY - startValue.centerY),
                    startValue.radius + fraction * (endValue.radius - startValue.radius));
        }
    }
}
