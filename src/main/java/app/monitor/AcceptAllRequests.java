/*
 * One-argument function that returns true for any input, null included; INSTANCE is a shared
 * instance and super(1) declares arity one.
 */
package app.monitor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Accept all log request.
 */
public final class AcceptAllRequests extends Lambda implements Function1 {
    public static final AcceptAllRequests INSTANCE = new AcceptAllRequests();

    @Override
    public Object invoke(Object o) {
        return Boolean.TRUE;
    }

    public AcceptAllRequests() {
        super(1);
    }
}
