/*
 * Runs one request through the installed engine: filters first, then interceptors in list order,
 * then post filters, then listeners. Logger.dispatch creates this action and runs it only once an
 * engine is installed. The engine's request, caller and thread fields serve as scratch state for
 * this single run.
 */
package app.log;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Logger$dispatch$1 extends Lambda implements Function0 {
    public final LogRequest $request;

    public Logger$dispatch$1(LogRequest logRequest) {
        super(0);
        this.$request = logRequest;
    }

    @Override
    public Object invoke() {
        LogEngine logEngine = Logger.engine;
        if (logEngine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logEngine");
            throw null;
        }
        LogRequest request = this.$request;
        Intrinsics.checkNotNullParameter(request, "request");
        // Zero is accepted; only a negative offset throws, and it does so before any engine state
        // is touched.
        if (request.stackOffset < 0) {
            throw new IllegalArgumentException("StackOffset must be positive!");
        }
        try {
            // The request is dropped as soon as one filter matches it.
            boolean filtered = false;
            for (Function1<LogRequest, Boolean> filter : logEngine.filters) {
                if (filter.invoke(request).booleanValue()) {
                    filtered = true;
                    break;
                }
            }
            if (!filtered) {
                // The request is stored before any interceptor runs, so the caller lookup uses
                // this stack offset even after interceptors replace the request.
                logEngine.currentRequest = request;
                for (LogInterceptor interceptor : logEngine.interceptors) {
                    // Each interceptor is asked about, and given, the result of the ones before
                    // it, so list order decides which rewrite sees which.
                    if (interceptor.accepts(request)) {
                        request = interceptor.intercept(request);
                    }
                }
                // Listeners only see the intercepted request if no post filter matches it.
                boolean postFiltered = false;
                for (Function1<LogRequest, Boolean> filter : logEngine.postFilters) {
                    if (filter.invoke(request).booleanValue()) {
                        postFiltered = true;
                        break;
                    }
                }
                if (!postFiltered) {
                    for (Function1<LogRequest, Unit> listener : logEngine.listeners) {
                        listener.invoke(request);
                    }
                }
            }
        } finally {
            // Per-request state is cleared whether or not the request was filtered, and also when a
            // filter, interceptor or listener throws.
            logEngine.thread = null;
            logEngine.callerElement = null;
            logEngine.currentRequest = null;
        }
        return Unit.INSTANCE;
    }
}
