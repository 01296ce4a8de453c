/*
 * Static color helpers: resolve a theme color attribute from a view or a context, and blend one
 * color over another after scaling its alpha.
 */
package app.theme.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class ThemeColors {
    @ColorInt
    public static int resolveViewColor(@NonNull View view, @AttrRes int themeAttr) {
        // Resolves against the view's own context, so theme overlays applied to that view count.
        // resolveOrThrow throws when the attribute is missing, naming the view's class in its
        // message.
        return MaterialAttributes.resolveOrThrow(view.getContext(), themeAttr, view.getClass().getCanonicalName());
    }

    @ColorInt
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, @FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        // color2's own alpha is multiplied by alpha and rounded, and the result is composited over
        // color1. Example: color2 with alpha 200 and an alpha of 0.5 becomes alpha 100 before
        // compositing. An alpha of 0 makes color2 fully transparent.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * alpha)), color1);
    }

    @ColorInt
    public static int resolveThemeColor(@NonNull Context context, @AttrRes int resId, @ColorInt int defaultValue) {
        // The resolved data is returned without checking its type; defaultValue is used only when
        // the attribute does not resolve.
        TypedValue themeValue = MaterialAttributes.resolve(context, resId);
        if (themeValue != null) {
            return themeValue.data;
        }
        return defaultValue;
    }
}
