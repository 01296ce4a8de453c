/*
 * Implements four interceptors in one class, chosen by kind. Kind 0 fills a missing tag from the
 * caller's class, kind 1 appends the group to the tag, kind 2 prefixes the message with the
 * caller's file, line and method, and any other kind prefixes it with the thread. Every kind
 * accepts all requests and reports its stored order, and the engine runs interceptors from lowest
 * to highest order. Kinds 0 and 2 rely on the engine's cached caller lookup, which only holds
 * meaning while a dispatch is running.
 */
package app.log;

import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public class ContextInterceptor implements LogInterceptor {
    /**
     * Selects the branch in accepts, intercept and getOrder; values other than 0, 1 and 2 take the
     * default branch.
     */
    public int kind;
    public final int order;

    public ContextInterceptor(int order, int kind) {
        this.kind = kind;
        this.order = order;
    }

    @Override
    public boolean accepts(LogRequest logRequest) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(logRequest, "request");
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(logRequest, "request");
                return true;
            case 2:
                Intrinsics.checkNotNullParameter(logRequest, "request");
                return true;
            default:
                Intrinsics.checkNotNullParameter(logRequest, "request");
                return true;
        }
    }

    @Override
    public LogRequest intercept(LogRequest logRequest) {
        String tag;
        LogRequest tagged;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(logRequest, "request");
                LogEngine logEngine = Logger.engine;
                if (logEngine != null) {
                    StackTraceElement callerElement = logEngine.findCallerElement();
                    // An existing tag is kept, and when no caller frame is found the request is
                    // returned unchanged.
                    if (logRequest.tag != null || callerElement == null) {
                        return logRequest;
                    }
                    String className = callerElement.getClassName();
                    Intrinsics.checkNotNullExpressionValue(className, "trace.className");
                    // Keeps the text after the last dot, so com.example.NetClient gives NetClient;
                    // split always yields at least one element, so the first branch is the one
                    // taken.
                    List parts = StringsKt.split(className, new String[]{"."}, false, 0);
                    if (!parts.isEmpty()) {
                        tag = (String) parts.get(parts.size() - 1);
                    } else {
                        tag = className;
                    }
                    // Mask 30 keeps the message, level, group and stack offset from the original
                    // and replaces only the tag.
                    tagged = LogRequest.copy(logRequest, tag, (String) null, (Integer) null, (String) null, 0, 30);
                    return tagged;
                }
                Intrinsics.throwUninitializedPropertyAccessException("logEngine");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(logRequest, "request");
                String group = logRequest.group;
                // A non-empty group turns tag Net and group io into Net[io], and a null tag
                // becomes the text null; a null or empty group leaves the request unchanged.
                return (group == null || group.length() == 0 ? 1 : 0) == 0 ? LogRequest.copy(logRequest, logRequest.tag + "[" + logRequest.group + "]", (String) null, (Integer) null, (String) null, 0, 30) : logRequest;
            case 2:
                Intrinsics.checkNotNullParameter(logRequest, "request");
                LogEngine logEngine2 = Logger.engine;
                if (logEngine2 != null) {
                    StackTraceElement callerElement2 = logEngine2.findCallerElement();
                    if (callerElement2 != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append('[');
                        sb.append('(');
                        String fileName = callerElement2.getFileName();
                        if (fileName == null) {
                            fileName = "Unknown Source";
                        }
                        sb.append(fileName);
                        sb.append(':');
                        sb.append(callerElement2.getLineNumber());
                        sb.append("):");
                        sb.append(callerElement2.getMethodName());
                        sb.append(']');
                        sb.append(logRequest.msg);
                        // Mask 29 keeps the tag, level, group and stack offset and replaces only
                        // the message.
                        return LogRequest.copy(logRequest, (String) null, sb.toString(), (Integer) null, (String) null, 0, 29);
                    }
                    return logRequest;
                }
                Intrinsics.throwUninitializedPropertyAccessException("logEngine");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(logRequest, "request");
                LogEngine logEngine3 = Logger.engine;
                if (logEngine3 != null) {
                    // Reuses the thread cached on the engine for this dispatch, or else the
                    // current one, and stores it so that later lookups agree; dispatch clears it
                    // when it finishes.
                    Thread thread = logEngine3.thread;
                    if (thread == null) {
                        thread = Thread.currentThread();
                        Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
                    }
                    logEngine3.thread = thread;
                    // The thread's toString text goes directly in front of the message, with no
                    // separator.
                    return LogRequest.copy(logRequest, (String) null, thread + logRequest.msg, (Integer) null, (String) null, 0, 29);
                }
                Intrinsics.throwUninitializedPropertyAccessException("logEngine");
                throw null;
        }
    }

    @Override
    public int getOrder() {
        switch (this.kind) {
            case 0:
                return this.order;
            case 1:
                return this.order;
            case 2:
                return this.order;
            default:
                return this.order;
        }
    }

    // Kinds 1, 2 and 3 default to orders 100, 400 and 500; any other kind becomes kind 0 with order 0.
    public ContextInterceptor(int order, int defaults, int kind) {
        // Bit 1 of defaults selects the default order, and when it is clear the given order stays:
        // (7, 0, 2) gives order 7 and kind 2, while (7, 1, 2) gives order 400 and kind 2.
        this((defaults & 1) == 0 ? order : kind == 1 ? 100 : kind == 2 ? 400 : kind == 3 ? 500 : 0,
                kind == 1 || kind == 2 || kind == 3 ? kind : 0);
    }
}
