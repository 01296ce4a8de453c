/*
 * Shared two-argument styler that marks a TextView as selected with a blue rounded background and
 * bold text, or restores a transparent background and normal weight.
 */
package app.report.click;

import android.graphics.Typeface;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.quadebex.amzad.cn.R;
import kotlin.jvm.functions.Function2;

/**
 * 文本视图选择样式化实现
 */
public final class TextViewSelectionStyler extends Lambda<Unit> implements Function2<TextView, Boolean, Unit> {
    public static final TextViewSelectionStyler instance;

    static {
        TextViewSelectionStyler styler = new TextViewSelectionStyler();
        instance = styler;
    }

    public TextViewSelectionStyler() {
        super(2);
    }

    @Override
    public Unit invoke(TextView textView, Boolean isSelected1) {
        TextView view = (TextView) textView;
        boolean isSelected = (boolean) isSelected1;
        if (isSelected) {
            view.setBackgroundResource(R.drawable.shape_blue_round_32);
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        } else {
            // Color 0 is fully transparent and replaces the drawable set in the selected branch.
            view.setBackgroundColor(0);
            // Typeface.create derives a non-bold face; setTypeface(face, NORMAL) alone would keep
            // an already bold face bold.
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL));
        }

        return Unit.INSTANCE;
    }
}
