package app.ui.recycler;

import android.content.Context;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

public final class ThirdDefaultProvider implements DefaultRefreshInitializer {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final ThirdDefaultProvider INSTANCE = new ThirdDefaultProvider();

    @Override
    public void initialize(Context context, RefreshLayout layout) {
        // A short list does not ask for the next page.
        layout.setEnableLoadMoreWhenContentNotFull(false);
    }
}
