package app.shape;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * A {@link CornerSize} that scales the size by the height of the bounds it is applied to.
 */
public final class RelativeCornerSize implements CornerSize {

   public final float percent;

   /** Constructs a RelativeCornerSize with the given {@code percent} scale factor. */
   public RelativeCornerSize(float percent) {
      this.percent = percent;
   }

   @Override
   public float getCornerSize(@NonNull RectF bounds) {
      // Scales by height only: percent 0.5 on bounds 100 wide and 40 high gives 20.
      return percent * bounds.height();
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof RelativeCornerSize)) {
         return false;
      }
      RelativeCornerSize that = (RelativeCornerSize) o;
      // Exact float match; percents that differ by rounding alone are unequal.
      return percent == that.percent;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[] {percent});
   }
}
