/*
 * Function object that route uses for app paths that are not web urls: it checks that the Postcard
 * is non-null and returns Unit without changing it.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Leaves a route's flags unchanged. */
public final class NoFlagsSetter extends Lambda implements Function1 {

    public static final NoFlagsSetter INSTANCE = new NoFlagsSetter();

    public NoFlagsSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object param1) {
        Intrinsics.checkNotNullParameter((Postcard) param1, "\u0024this\u0024null");
        return Unit.INSTANCE;
    }
}
