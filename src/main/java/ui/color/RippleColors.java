package ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

/** A utility class to help with ripple colors. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RippleColors {

  /**
   * These state arrays match a state set if it holds every listed attribute, in any order.
   */
  public static final int[] PRESSED_STATE = new int[] {android.R.attr.state_pressed,};
  public static final int[] SELECTED_PRESSED_STATE =
          new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] SELECTED_STATE = new int[] {android.R.attr.state_selected};
  /**
   * ensureDefaultColor looks up this state to decide whether the list has a visible pressed color.
   */
  public static final int[] ENABLED_PRESSED_STATE =
          new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  @VisibleForTesting
  public static final String TAG = RippleColors.class.getSimpleName();

  /**
   * Returns the color for the given states (0 for a null list) with its alpha doubled, capped at
   * 255.
   */
  @ColorInt
  public static int boostAlpha(@Nullable ColorStateList colorStateList, int[] stateSet) {
    // If no entry matches the states, the list's default color is used. A null list gives 0, whose
    // alpha is 0 and stays 0.
    int baseColor = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
    // For example, alpha 96 becomes 192, while alpha 200 would double to 400 and is capped at 255.
    // RGB is kept.
    return ColorUtils.setAlphaComponent(baseColor, Math.min(Color.alpha(baseColor)*2, 255));
  }

  /**
   * Returns the given list, logging a warning on API 22 to 27 when its default color is
   * transparent while its enabled and pressed color is not. A null list becomes a transparent one.
   */
  @NonNull
  public static ColorStateList ensureDefaultColor(@Nullable ColorStateList rippleColor) {
    if (rippleColor != null) {
      // Outside API 22 to 27 the list is returned without this check.
      if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27) {
        boolean hasTransparentDefault = Color.alpha(rippleColor.getDefaultColor()) == 0;
        // The fallback 0 means a list with no matching entry counts as transparent here, so no
        // warning is logged.
        boolean hasNonTransparentActivated =
                Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0;
        if (hasTransparentDefault && hasNonTransparentActivated) {
          Log.w(
                  TAG,
                  "Use a non-transparent color for the default color as it will be used to finish"
                          + " ripple animations.");
        }
      }

      // The same instance is returned, warning or not.
      return rippleColor;
    }
    // No color state list was given, so fall back to a transparent one.
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  /**
   * @param states An array of view state attributes, as found in {@link android.R.attr}.
   * @return True if the states contain enabled and at least one of focused, pressed or hovered.
   */
  public static boolean isInteractive(@NonNull int[] states) {
    boolean hasEnabledState = false;
    boolean hasInteractiveState = false;

    // Order does not matter: enabled and an interactive state may appear anywhere in the array. An
    // empty array gives false.
    for (int state : states) {
      if (state == android.R.attr.state_enabled) {
        hasEnabledState = true;
      } else if (state == android.R.attr.state_focused
              || state == android.R.attr.state_pressed
              || state == android.R.attr.state_hovered) {
        hasInteractiveState = true;
      }
    }

    // For example, {pressed} alone gives false, while {enabled, hovered} gives true.
    return hasEnabledState && hasInteractiveState;
  }

}
