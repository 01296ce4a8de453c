/*
 * Plain View subclass that adds nothing beyond the single-argument Context constructor.
 */
package app.ui.widget;

import android.content.Context;
import android.view.View;

public class PlaceholderView extends View {

    public PlaceholderView(Context context) {
        super(context);
    }
}
