package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * An interface for receivers of a {@link ShapeAppearanceModel}.
 */
public interface ShapeAppearanceReceiver {

  /** Sets the given shapeAppearanceModel on the implementing class. */
  void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
