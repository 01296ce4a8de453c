/*
 * Edge treatment that restarts the path at a point scaled by interpolation and then draws one
 * straight line whose endpoint depends on the angle.
 */
package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class InwardCurveEdgeTreatment extends EdgeTreatment {

    @Override
    public void getEdgePath(
            @NonNull ShapePath shapePath, float angle, float edgeLength, float interpolation) {

        shapePath.reset(0, edgeLength * interpolation, 180, 180 - angle);
        // With angle 30, edgeLength 10 and interpolation 1: x = sin 30° × 10 = 5, y = sin 60° × 10
        // ≈ 8.66.
        double x = Math.sin(Math.toRadians(angle)) * interpolation * edgeLength;
        double y = Math.sin(Math.toRadians(90 - angle)) * interpolation * edgeLength;

        shapePath.lineTo((float) x, (float) y);
    }
}
