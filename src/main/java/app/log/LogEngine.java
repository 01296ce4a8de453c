/*
 * Holds the listeners, interceptors, filters and post filters that dispatch runs a request
 * through, plus per-dispatch state: the request in progress, a cached caller frame and a cached
 * thread. Interceptors get the caller frame from findCallerElement, which walks the stack once per
 * dispatch and then returns the cached frame. Dispatch resets all three state fields when it
 * finishes.
 */
package app.log;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class LogEngine {
    public final List<Function1<LogRequest, Unit>> listeners = new ArrayList<>();
    public final List<LogInterceptor> interceptors = new ArrayList<>();
    /**
     * Checked before the interceptors; a true result drops the request.
     */
    public final List<Function1<LogRequest, Boolean>> filters = new ArrayList<>();
    /**
     * Set by dispatch before the interceptors run; its stack offset steers the caller lookup.
     */
    public LogRequest currentRequest;
    /**
     * Cached caller frame; while it is non-null, findCallerElement returns it without walking the
     * stack again.
     */
    public StackTraceElement callerElement;
    /**
     * Checked on the intercepted request after the interceptors; a true result keeps it from the
     * listeners.
     */
    public final List<Function1<LogRequest, Boolean>> postFilters = new ArrayList<>();
    public Thread thread;

    // Returns the first frame after the Logger frames, skipping as many frames as the request's stack offset.
    public final StackTraceElement findCallerElement() {
        StackTraceElement stackTraceElement = this.callerElement;
        if (stackTraceElement == null) {
            Thread thread2 = this.thread;
            if (thread2 == null) {
                thread2 = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(thread2, "Thread.currentThread()");
            }
            // Caching the thread lets the thread-prefix interceptor print the same thread whose
            // stack is inspected here.
            this.thread = thread2;
            StackTraceElement[] stackTrace = thread2.getStackTrace();
            if (stackTrace != null) {
                LogRequest logRequest = this.currentRequest;
                int remainingOffset = logRequest != null ? logRequest.stackOffset : 0;
                boolean insideLogger = false;
                for (int index = 0; index < stackTrace.length; index++) {
                    stackTraceElement = stackTrace[index];
                    Intrinsics.checkNotNullExpressionValue(stackTraceElement, "element");
                    String className = stackTraceElement.getClassName();
                    String simpleName = className != null ? StringsKt.substringAfterLast(className, ".", className) : null;
                    // Frames match by the part after the last dot, so only classes whose simple
                    // name equals Logger's count; frames of Logger$dispatch$1 and of the engine do
                    // not.
                    String loggerName = Reflection.getOrCreateKotlinClass(Logger.class).getQualifiedName();
                    if (Intrinsics.areEqual((Object) simpleName, (Object) (loggerName != null ? StringsKt.substringAfterLast(loggerName, ".", loggerName) : null))) {
                        // Frames above the first Logger frame, such as this method and the
                        // interceptors, are passed over.
                        if (!insideLogger) {
                            insideLogger = true;
                        }
                    } else if (insideLogger) {
                        // With stack offset 1, the first frame after the Logger frames is skipped
                        // and the next one is returned.
                        if (remainingOffset <= 0) {
                            this.callerElement = stackTraceElement;
                            return stackTraceElement;
                        }
                        remainingOffset--;
                    }
                }
                // With no qualifying frame, the element at index ArraysKt.getLastIndex(stackTrace) is used and
                // cached.
                stackTraceElement = stackTrace[ArraysKt.getLastIndex(stackTrace)];
            } else {
                stackTraceElement = null;
            }
        }
        this.callerElement = stackTraceElement;
        return stackTraceElement;
    }
}
