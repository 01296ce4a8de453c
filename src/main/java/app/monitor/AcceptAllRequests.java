package app.monitor;

import function.UnaryFunction;
import lambda.FunctionBase;

/**
 * Accept all log request.
 */
public final class AcceptAllRequests extends FunctionBase implements UnaryFunction {
    /**
     * Stateless, so this one shared instance can be used everywhere.
     */
    public static final AcceptAllRequests INSTANCE = new AcceptAllRequests();

    /**
     * Ignores its argument, even null, and always answers TRUE.
     */
    @Override
    public Object invoke(Object o) {
        return Boolean.TRUE;
    }

    public AcceptAllRequests() {
        super(1);
    }
}
