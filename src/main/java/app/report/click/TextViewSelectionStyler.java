package app.report.click;

import android.graphics.Typeface;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.amzad.cn.R;
import functions.Function2;

/**
 * 文本视图选择样式化实现
 */
public final class TextViewSelectionStyler extends Lambda implements Function2 {
    public static final TextViewSelectionStyler instance;

    static {
        TextViewSelectionStyler styler = new TextViewSelectionStyler();
        instance = styler;
    }

    public TextViewSelectionStyler() {
        super(2);
    }

    @Override
    public Object invoke(Object textView, Object isSelected1) {
        TextView view = (TextView) textView;
        boolean isSelected = (boolean) isSelected1;
        // The argument order is fixed: the TextView first, then the selected flag.
        if (isSelected) {
            view.setBackgroundResource(R.drawable.shape_blue_round_32);
            // Style 1 is Typeface.BOLD, applied on top of the view's current typeface.
            view.setTypeface(view.getTypeface(), 1);
        } else {
            // Color 0 is fully transparent, which clears the rounded background set when the view
            // was selected.
            view.setBackgroundColor(0);
            view.setTypeface(view.getTypeface(), Typeface.NORMAL);
        }

        return Unit.INSTANCE;
    }
}
