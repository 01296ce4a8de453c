/*
 * ARouter path-replacement service registered at /routerConfig/replace. It returns every string
 * path and every Uri unchanged after a null check, so routing sees exactly the target it was
 * given. init() does nothing.
 */
package app.ui.recycler;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/routerConfig/replace")
public final class PathReplaceServiceImpl implements PathReplaceService {
    @Override // com.alibaba.android.arouter.facade.service.PathReplaceService
    public String forString(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return path;
    }

    @Override // com.alibaba.android.arouter.facade.service.PathReplaceService
    public Uri forUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return uri;
    }

    @Override // com.alibaba.android.arouter.facade.service.PathReplaceService
    public void init(Context context) {
    }
}
