/*
 * ARouter interceptor at priority 1 that lets every navigation through. process() null-checks its
 * arguments and then continues with the unchanged postcard. init() only null-checks the context.
 */
package app.ui.recycler;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import kotlin.jvm.internal.Intrinsics;

@Interceptor(name = "登录拦截器", priority = 1)
public final class LoginInterceptor implements IInterceptor {
    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        Intrinsics.checkNotNullParameter(postcard, "postcard");
        Intrinsics.checkNotNullParameter(interceptorCallback, "callback");
        // Passing the postcard on unchanged hands control to the next interceptor or to the
        // navigation itself, without any condition.
        interceptorCallback.onContinue(postcard);
    }
}
