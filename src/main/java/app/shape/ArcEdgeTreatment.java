/*
 * Edge treatment that draws the edge as an arc whose bounding square grows with edge length and
 * interpolation.
 */
package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class ArcEdgeTreatment extends EdgeTreatment {

    @Override
    public void getEdgePath(
            @NonNull ShapePath shapePath, float angle, float edgeLength, float interpolation) {

        shapePath.reset(0, edgeLength * interpolation, 180, 180 - angle);

        // Side of the arc's bounding square: edgeLength 10 with interpolation 0.5 gives 0.5 × 2 ×
        // 10 = 10.
        float size = interpolation * 2 * edgeLength;
        shapePath.addArc(0, 0, size, size, 180, angle);
    }
}
