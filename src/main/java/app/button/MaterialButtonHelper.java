/*
 * Keeps a MaterialButton's shape, inset, stroke, tint and ripple settings and pushes them into the
 * button's layered background. Layer 0 of backgroundLayer must be an inset-wrapped list of two
 * MaterialShapeDrawables, and layer 1 or 2 a shape receiver; the lookups cast on that layout and
 * return null while backgroundLayer is unset. setShapeAppearanceModel and updateButtonDrawables go
 * through these lookups, so until backgroundLayer is assigned they only store state.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.shape.ShapeAppearanceReceiver;
import app.theme.color.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.quadebex.amzad.cn.R;

/**
 * Keeps the shape, stroke and background state of a {@link MaterialButton}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {
	/**
	 * The button is also used as the view for resolving the checked stroke color.
	 */
	public final MaterialButton button;
	public @NonNull
	ShapeAppearanceModel shapeAppearanceModel;
	/**
	 * The model is stored first, so it is kept even before any drawable exists and can be applied
	 * later.
	 */
	public void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
		this.shapeAppearanceModel = shapeAppearanceModel;
		if (getMaterialShapeDrawable() != null) {
			MaterialShapeDrawable drawable = getMaterialShapeDrawable();
			drawable.setShapeAppearanceModel(shapeAppearanceModel);
			// invalidateSelf makes each shape drawable redraw with the new outline.
			drawable.invalidateSelf();
		}
		if (getOuterMaterialShapeDrawable() != null) {
			MaterialShapeDrawable drawable = getOuterMaterialShapeDrawable();
			drawable.setShapeAppearanceModel(shapeAppearanceModel);
			drawable.invalidateSelf();
		}
		if (getInnerLayerShape() != null) {
			// The inner layer only receives the model; it is not invalidated here.
			getInnerLayerShape().setShapeAppearanceModel(shapeAppearanceModel);
		}
	}
	public int insetLeft;
	public int insetRight;
	public int insetTop;
	public int insetBottom;
	public int cornerRadius;
	public int strokeWidth;
	@Nullable public PorterDuff.Mode backgroundTintMode;
	@Nullable public ColorStateList backgroundTint;
	@Nullable public ColorStateList strokeColor;
	@Nullable public ColorStateList rippleColor;
	@Nullable public Drawable rippleDrawable;
	public boolean checked = false;
	public boolean strokeEnabled = false;
	public boolean checkable;
	/**
	 * Null until assigned; every drawable lookup returns null while it is null or empty.
	 */
	public LayerDrawable backgroundLayer;
	public boolean rippleEnabled = false;

	public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearanceModel) {
		this.button = button;
		this.shapeAppearanceModel = shapeAppearanceModel;
	}

	@Nullable
	public ShapeAppearanceReceiver getInnerLayerShape() {
		// With zero or one layer there is no receiver; with two layers it is layer 1, and with
		// three or more it is layer 2.
		if (backgroundLayer == null || backgroundLayer.getNumberOfLayers() <= 1) { return null; }
		return (ShapeAppearanceReceiver)
			(backgroundLayer.getNumberOfLayers() > 2 ? backgroundLayer.getDrawable(2) : backgroundLayer.getDrawable(1));
	}

	@Nullable
	public MaterialShapeDrawable getMaterialShapeDrawable() {
		return findMaterialShapeDrawable(false);
	}

	@Nullable
	public final MaterialShapeDrawable findMaterialShapeDrawable(boolean outer) {
		// If layer 0 is not an InsetDrawable wrapping a LayerDrawable of MaterialShapeDrawables,
		// these casts throw ClassCastException.
		if (backgroundLayer == null || backgroundLayer.getNumberOfLayers() <= 0) { return null; }
		// Layer 0 is an inset around a layer list holding the outer drawable at 0 and the inner one at 1.
		LayerDrawable layerDrawable =
			(LayerDrawable) (((InsetDrawable) backgroundLayer.getDrawable(0)).getDrawable());
		// outer true picks index 0 and false picks index 1, which getOuterMaterialShapeDrawable
		// and getMaterialShapeDrawable rely on.
		return (MaterialShapeDrawable) layerDrawable.getDrawable(outer ? 0 : 1);
	}

	@Nullable
	public final MaterialShapeDrawable getOuterMaterialShapeDrawable() {
		return findMaterialShapeDrawable(true);
	}

	public final void updateButtonDrawables() {
		MaterialShapeDrawable innerBackgroundDrawable = getMaterialShapeDrawable();
		MaterialShapeDrawable outerBackgroundDrawable = getOuterMaterialShapeDrawable();
		if (innerBackgroundDrawable != null) {
			// The inner drawable carries the visible stroke, using the stored width and color
			// list.
			innerBackgroundDrawable.setStroke(strokeWidth, strokeColor);
			if (outerBackgroundDrawable != null) {
				// The outer stroke has the same width but uses the surface color only when
				// checked; otherwise color 0 (fully transparent) hides it. It is updated only when
				// the inner drawable exists.
				outerBackgroundDrawable.setStroke(strokeWidth,
					checked ? ThemeColors.resolveViewColor(button, R.attr.colorSurface) : 0);
			}
		}
	}
}
