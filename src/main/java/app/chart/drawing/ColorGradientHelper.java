/*
 * Holds the paints, a reusable path and three alpha variants of one base color for chart gradient
 * fills. applyColor derives the variants, and the constructor seeds them from black before
 * building the paints, so colorPaint starts as black at alpha 68.
 */
package app.chart.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ColorGradientHelper {

  public static final int[] gradientColors3 = new int[3];
  /**
   * Each position array pairs with the color array of the same length; the four-stop one repeats
   * 0, so its first two colors begin at the same point.
   */
  public static final float[] gradientPositions3 = new float[] {0, .5f, 1};
  public static final int[] gradientColors4 = new int[4];
  public static final float[] gradientPositions4 = new float[] {0, 0, .5f, 1};

  @NonNull public final Paint fillPaint;
  @NonNull public final Paint shadowPaint;
  @NonNull public final Paint colorPaint;
  public final Path shapePath = new Path();

  public int highAlphaColor;
  public int mediumAlphaColor;
  public int lowAlphaColor;

  public ColorGradientHelper() {
    applyColor(Color.BLACK);

    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);

    colorPaint = new Paint();
    colorPaint.setColor(highAlphaColor);

    shadowPaint = new Paint(fillPaint);
  }

  /**
   * Keeps the RGB of color and replaces only its alpha with 68, 20 and 0 of 255; opaque red gives
   * red at about 27%, 8% and fully transparent. Later calls leave colorPaint's color unchanged.
   */
  public void applyColor(int color) {
    highAlphaColor = ColorUtils.setAlphaComponent(color, 68);
    mediumAlphaColor = ColorUtils.setAlphaComponent(color, 20);
    lowAlphaColor = ColorUtils.setAlphaComponent(color, 0);
  }
}
