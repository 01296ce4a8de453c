package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

/**
 * Base class for treatments that add to a shape path.
 */
public class EdgeTreatment {

    /**
     * Subclasses must override this; the base version throws a NullPointerException.
     */
    public void getEdgePath(
            @NonNull ShapePath shapePath, float angle, float edgeLength, float interpolation) {
        // The base class adds nothing and fails when called.
        throw null;
    }
}
