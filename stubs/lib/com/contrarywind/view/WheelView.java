// Stand-in for the wheel view of the PickerView library (com.contrarywind:wheelview, part of
// Android-PickerView, not served): a view that keeps its current item and reports it to the
// item-selected listener; it draws and scrolls nothing.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    /** Tells the listener, 200 ms later, which item is current. */
    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }, 200L);
        }
    }

    /** Nothing scrolls here, so the wheel settles at once on the current item. */
    public void smoothScroll(ACTION action) {
        invalidate();
        onItemSelected();
    }
}
