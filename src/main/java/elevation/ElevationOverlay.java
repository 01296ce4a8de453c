/*
 * Reads the theme's elevation overlay settings once and tints surface colors by elevation.
 * compositeOverlay changes a color only when overlays are enabled and the color, made opaque,
 * equals the theme surface color. It then blends the overlay color over it by an amount that grows
 * with elevation, and puts back the input's alpha.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.quadebex.amzad.cn.R;

import app.theme.color.ThemeColors;

import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {

public final boolean enabled;
public final int overlayColor;
public final int surfaceColor;
public final float displayDensity;

public ElevationOverlay(@NonNull Context context) {
enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
overlayColor = ThemeColors.resolveThemeColor(context, R.attr.elevationOverlayColor, 0);
surfaceColor = ThemeColors.resolveThemeColor(context, R.attr.colorSurface, 0);
displayDensity = context.getResources().getDisplayMetrics().density;
}

@ColorInt
public int compositeOverlay(@ColorInt int colorSurface, float elevation) {
if (this.enabled && ColorUtils.setAlphaComponent(colorSurface, 255) == this.surfaceColor) {
// With density 2 and elevation 2 px, log1p(1) ≈ 0.693 gives (3.12 + 2) / 100 ≈ 0.051, about a 5%
// overlay; zero density or elevation gives 0.
float displayDensity = this.displayDensity;
// Overlay alpha grows logarithmically with the elevation in dp, capped at 1.
float overlayAlphaFraction = displayDensity > 0 && elevation > 0
? Math.min(((float) Math.log1p(elevation / displayDensity) * 4.5f + 2f) / 100f, 1f)
: 0f;
int colorSurfaceOpaque = ColorUtils.setAlphaComponent(colorSurface, 255);
int compositeColorOpaque =
ThemeColors.blendColors(colorSurfaceOpaque, this.overlayColor, overlayAlphaFraction);

// The blend runs on opaque colors, so the input's alpha is restored afterwards and a
// half-transparent surface stays half transparent.
int alpha = Color.alpha(colorSurface);
colorSurface = ColorUtils.setAlphaComponent(compositeColorOpaque, alpha);
}
return colorSurface;
}
}
