package app.bottombar;

/** Bottom bar cradle state. */
public class BottomBarCradleState extends i2.f_2 implements Cloneable {
    public float cornerRadius;
    public float margin;

    public float horizontalOffset;

    public float verticalOffset;
}
