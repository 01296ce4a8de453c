/*
 * Default footer creator for the refresh layout library. Each createRefreshFooter call builds a
 * new ClassicsFooter from the given context and ignores the layout, so the single stateless
 * INSTANCE serves every layout.
 */
package app.ui.recycler;

import android.content.Context;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public final class SecondDefaultProvider implements DefaultRefreshFooterCreator {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final SecondDefaultProvider INSTANCE = new SecondDefaultProvider();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }
}
