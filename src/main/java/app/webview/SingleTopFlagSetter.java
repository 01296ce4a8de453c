/*
 * Function object that route uses for web urls other than #/login; its shared INSTANCE rejects a
 * null Postcard, passes 0x20000000 to withFlags and returns Unit.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Adds the single-top flag to a route. */
public final class SingleTopFlagSetter extends Lambda implements Function1 {
    public static final SingleTopFlagSetter INSTANCE = new SingleTopFlagSetter();

    public SingleTopFlagSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object param1) {
        Postcard toActivity = (Postcard) param1;
        Intrinsics.checkNotNullParameter(toActivity, "\u0024this\u0024null");
        toActivity.withFlags(0x20000000);
        return Unit.INSTANCE;
    }
}
