/*
 * Edge treatment that only adds four public float values; all behavior comes from the inherited
 * EdgeTreatment.
 */
package app.bottombar;

/** Bottom bar cradle state. */
public class BottomBarCradleState extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float cornerRadius;
    public float margin;

    public float horizontalOffset;

    public float verticalOffset;
}
