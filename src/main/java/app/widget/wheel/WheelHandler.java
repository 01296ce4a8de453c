/*
 * Handler that turns three message codes into calls on its WheelView, so those calls run on the
 * handler's looper thread. Code 1000 redraws the view, 2000 starts a fling-style smooth scroll,
 * and 3000 reports the selected item.
 */
package app.widget.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;


public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1000) {
            if (i != 2000) {
                if (i != 3000) {
                    // Any other message code is ignored.
                    return;
                } else {
                    this.wheelView.onItemSelected();
                    return;
                }
            } else {
                this.wheelView.smoothScroll(WheelView.ACTION.FLING);
                return;
            }
        }
        this.wheelView.invalidate();
    }
}
