package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.d_2;

public class CornerTreatment {

    /**
     * The base implementation passes only angle and zero to shapePath.
     */
    public void getCornerPath(
            float angle, float interpolation, float radius, @NonNull d_2 shapePath) {
        shapePath.d(angle, 0);
    }
}
