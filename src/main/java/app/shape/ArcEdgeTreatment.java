package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.d_2;

public class ArcEdgeTreatment extends EdgeTreatment {

    @Override
    public void getEdgePath(
            @NonNull d_2 shapePath, float angle, float edgeLength, float interpolation) {

        shapePath.e(0, edgeLength * interpolation, 180, 180 - angle);

        // Twice the scaled edge: length 10 with interpolation 0.5 gives 10.
        float size = interpolation * 2 * edgeLength;
        shapePath.a(0, 0, size, size, 180, angle);
    }
}
