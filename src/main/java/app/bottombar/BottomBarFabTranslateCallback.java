/*
 * Callback run with the floating action button of one BottomAppBar. It sets the button's
 * horizontal translation to the bar's e method applied to the stored offset, then calls the
 * button's m with a second callback and true. When that second callback's b runs, it passes the
 * bar to BottomAppBar.a.
 */
package app.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Bottom bar fab translate callback. */
public class BottomBarFabTranslateCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;

    public final int translationOffset;

    public BottomBarFabTranslateCallback(BottomAppBar bar, int translationOffset) {
        this.bottomAppBar = bar;
        this.translationOffset = translationOffset;
    }

    @Override
    public void a(@NonNull FloatingActionButton fab) {
        fab.setTranslationX(bottomAppBar.e(translationOffset));
        fab.m(
                new FloatingActionButton.a_2() {
                    @Override
                    public void b(FloatingActionButton ffab) {
                        BottomAppBar.a(bottomAppBar);
                    }
                }, true);
    }
}
