/*
 * Default header creator for the refresh layout library. Each createRefreshHeader call builds a
 * new ClassicsHeader from the given context and ignores the layout, so the single stateless
 * INSTANCE can serve every layout.
 */
package app.ui.recycler;

import android.content.Context;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public final class FirstDefaultProvider implements DefaultRefreshHeaderCreator {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final FirstDefaultProvider INSTANCE = new FirstDefaultProvider();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }
}
