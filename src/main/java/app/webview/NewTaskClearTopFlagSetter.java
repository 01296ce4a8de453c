/*
 * Stateless function object used while building a route: its shared INSTANCE receives the ARouter
 * Postcard, rejects null, passes 0x10008000 to withFlags and returns Unit. NativeBridge.route
 * picks it for the #/login route.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Adds the new-task and clear-task flags to a route. */
public final class NewTaskClearTopFlagSetter extends Lambda implements Function1 {
    public static final NewTaskClearTopFlagSetter INSTANCE = new NewTaskClearTopFlagSetter();

    public NewTaskClearTopFlagSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object param1) {
        Postcard toActivity = (Postcard) param1;
        Intrinsics.checkNotNullParameter(toActivity, "\u0024this\u0024null");
        toActivity.withFlags(0x10008000);
        return Unit.INSTANCE;
    }
}
