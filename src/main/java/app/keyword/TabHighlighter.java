/*
 * Stateless styler for a tab label, shared through INSTANCE and identical in behaviour to
 * SbTabHighlighter: true applies the rounded blue background with a bold face, false clears the
 * background to transparent with a normal face.
 */
package app.keyword;

import android.graphics.Typeface;
import android.widget.TextView;

import com.quadebex.amzad.cn.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TabHighlighter extends Lambda<Unit> implements Function2<TextView, Boolean, Unit> {
    public static final TabHighlighter INSTANCE = new TabHighlighter();

    public TabHighlighter() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(TextView textView, Boolean bool) {
        TextView textView2 = textView;
        if (bool.booleanValue()) {
            textView2.setBackgroundResource(R.drawable.shape_blue_round_32);
            textView2.setTypeface(textView2.getTypeface(), Typeface.BOLD);
        } else {
            textView2.setBackgroundColor(0);
            // Deriving the normal variant with Typeface.create drops the bold style; setTypeface
            // with NORMAL alone would leave a bold typeface bold.
            textView2.setTypeface(Typeface.create(textView2.getTypeface(), Typeface.NORMAL));
        }
        return Unit.INSTANCE;
    }
}
