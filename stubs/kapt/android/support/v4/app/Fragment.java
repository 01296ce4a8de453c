// Stand-in for the old support Fragment type: the ARouter annotation processor asks for it by name.
// Listed only in the kapt execution, so it never reaches the app classes.
package android.support.v4.app;

public class Fragment {
}
