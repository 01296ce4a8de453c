package app.shape;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.internal.ViewUtils;

import elevation.ElevationOverlay;

/**
 * Static helpers for edge treatments and for MaterialShapeDrawable backgrounds of views.
 */
public class ShapeUtils {

   /**
    * Returns an {@link EdgeTreatment} for the given type: 1 gives an
    * {@link InwardCurveEdgeTreatment}, any other value an {@link ArcEdgeTreatment}.
    */
   @NonNull
   public static EdgeTreatment createEdgeTreatment(int type) {
      switch (type) {
         case 1:
            return new InwardCurveEdgeTreatment();
         default:
            return new ArcEdgeTreatment();
      }
   }

   /**
    * Sets the interpolation amount on a {@link View}'s background drawable. If the view does not have
    * a {@link MaterialShapeDrawable} as a background, this operation no-ops.
    *
    * @param v            The view to modify the background drawable on.
    * @param interpolation The new interpolation to set on the background drawable.
    */
   public static void setShapeInterpolation(@NonNull View v, float interpolation) {
      Drawable background = v.getBackground();
      // A null background fails instanceof too, so views without one are left unchanged.
      if (background instanceof MaterialShapeDrawable) {
         MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
         // The field is written and w() called only on a change, so repeated calls with the same
         // value do no further work.
         if (materialShapeDrawable.getInterpolation() != interpolation) {
            materialShapeDrawable.setInterpolation(interpolation);
            materialShapeDrawable.invalidateSelf();
         }
      }
   }

   /**
    * Copies the elevation of a {@link View} into a {@link MaterialShapeDrawable} when its
    * elevation overlay is enabled.
    */
   public static void syncElevation(
           @NonNull View materialCardView, @NonNull final MaterialShapeDrawable materialShapeDrawable) {
      // Without an enabled overlay nothing is copied, and the drawable keeps its previous value.
      if (materialShapeDrawable.isElevationOverlayEnabled()) {
         float translationZ = ViewUtils.getParentAbsoluteElevation(materialCardView);
         // Same pattern as setShapeInterpolation: write and call w() only when the value differs.
         if (materialShapeDrawable.getParentAbsoluteElevation() != translationZ) {
            materialShapeDrawable.setParentAbsoluteElevation(translationZ);
            materialShapeDrawable.invalidateSelf();
         }
      }
   }
}
