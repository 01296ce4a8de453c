/*
 * Base corner treatment whose path step draws a straight line to (angle, 0), ignoring
 * interpolation and radius.
 */
package app.shape;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapePath;

public class CornerTreatment {

    public void getCornerPath(
            float angle, float interpolation, float radius, @NonNull ShapePath shapePath) {
        shapePath.lineTo(angle, 0);
    }
}
