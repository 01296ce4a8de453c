/*
 * Inflates a layout resource against a parent view without attaching it to that parent.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public final class ViewInflater {
    public static final View inflate(ViewGroup parent, @LayoutRes int layoutResId) {
        // The parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return view;
    }
}
