/*
 * ARouter degrade service registered at /routerConfig/degrade. When a route cannot be found,
 * onLost null-checks its arguments and logs a warning containing the postcard's string form.
 * Nothing is shown to the user, and init() does nothing.
 */
package app.ui.recycler;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

import app.log.Logger;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/routerConfig/degrade")
public final class RouteDegradeService implements DegradeService {
    @Override // com.alibaba.android.arouter.facade.service.DegradeService
    public void init(Context context) {
    }

    @Override // com.alibaba.android.arouter.facade.service.DegradeService
    public void onLost(Context context, Postcard postcard) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(postcard, "postcard");
        Logger.warn$default(Logger.instance, Intrinsics.stringPlus("postcard lost: ", postcard), null, 2);
    }
}
