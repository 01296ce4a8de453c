package app.shape;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.shape.MaterialShapeDrawable;

import e2.ViewElevationUtils;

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
         MaterialShapeDrawable.b_2 materialShapeDrawableState = materialShapeDrawable.a;
         // The field is written and w() called only on a change, so repeated calls with the same
         // value do no further work.
         if (materialShapeDrawableState.o != interpolation) {
            materialShapeDrawableState.o = interpolation;
            materialShapeDrawable.w();
         }
      }
   }

   /**
    * Copies the elevation of a {@link View} into a {@link MaterialShapeDrawable} when its
    * elevation overlay is enabled.
    */
   public static void syncElevation(
           @NonNull View materialCardView, @NonNull final MaterialShapeDrawable materialShapeDrawable) {
      ElevationOverlay elevationOverlay = materialShapeDrawable.a.b;
      // Without an enabled overlay nothing is copied, and the drawable keeps its previous value.
      if (elevationOverlay != null && elevationOverlay.enabled) {
         float translationZ = ViewElevationUtils.b(materialCardView);
         MaterialShapeDrawable.b_2 materialShapeDrawableState = materialShapeDrawable.a;
         // Same pattern as setShapeInterpolation: write and call w() only when the value differs.
         if (materialShapeDrawableState.n != translationZ) {
            materialShapeDrawableState.n = translationZ;
            materialShapeDrawable.w();
         }
      }
   }
}
