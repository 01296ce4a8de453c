/*
 * A FrameLayout that passes opacity and drawing to its parent, while every CircularRevealable
 * member throws NullPointerException through throw null. With this package's helpers it fails
 * early: createAnimator throws on getRevealInfo before its own null check, and
 * RevealAnimatorListener throws when the animation starts.
 */
package app.reveal;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame layout whose reveal members are unsupported and throw when used.
 */
public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealable {
    protected CircularRevealFrameLayout() {
        super(null);
    }

    @Override
    public boolean isOpaque() {
        return super.isOpaque();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void startReveal() {
        // throw null raises NullPointerException, so no reveal state is ever entered on this
        // layout.
        throw null;
    }

    @Override
    public void finishReveal() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        throw null;
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @Nullable
    @Override
    public RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public void setRevealInfo(@Nullable RevealInfo revealInfo) {
        // Because this throws, a RevealInfo can never be stored here, so createAnimator cannot
        // succeed for this layout.
        throw null;
    }
}
