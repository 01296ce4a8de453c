package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

/**
 * Adjust a wrapped {@link CornerSize} by an absolute adjustment to the raw value. The resulting
 * corner size value will not be negative, and is clamped to zero if it is.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AdjustedCornerSize implements CornerSize {

  @NonNull public final CornerSize corner;
  public final float adjustment;

  /** Wrap the given {@code corner} with an adjusted value by {@code adjustment} */
  public AdjustedCornerSize(float adjustment, @NonNull CornerSize corner) {
    // Fold any accumulated adjustments and strip wrapper layers.
    while (corner instanceof AdjustedCornerSize) {
      // Folding makes corner never an AdjustedCornerSize: wrapping AdjustedCornerSize(3, c) with
      // adjustment 2 stores corner c and adjustment 5, so one call resolves the size.
      adjustment += ((AdjustedCornerSize) corner).adjustment;
      corner = ((AdjustedCornerSize) corner).corner;
    }
    this.corner = corner;
    this.adjustment = adjustment;
  }

  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    // Clamped at zero: a base of 4 with adjustment -6 gives 0, not -2.
    return Math.max(0.0F, corner.getCornerSize(bounds) + adjustment);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdjustedCornerSize)) {
      return false;
    }
    AdjustedCornerSize that = (AdjustedCornerSize) o;
    return corner.equals(that.corner) && adjustment == that.adjustment;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {corner, adjustment});
  }
}
