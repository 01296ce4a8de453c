/*
 * Prefixes every request's tag with a fixed global tag and separator and leaves the other fields
 * unchanged.
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;

public class PrefixInterceptor implements LogInterceptor {
    public final int order;

    public final String globalTag;

    public final String separator;

    /**
     * Bits of the last argument select defaults: 1 gives tag GlobalTag, 2 gives separator - and 4
     * gives order 200. At order 200 it runs after context kinds 0 and 1 at their default orders 0
     * and 100, and before kind 2 at 400.
     */
    public PrefixInterceptor(String str, String str2, int i9, int i10) {
        if ((i10 & 1) != 0) {
            str = "GlobalTag";
        }
        if ((i10 & 2) != 0) {
            str2 = "-";
        }
        int i11 = (i10 & 4) != 0 ? 200 : i9;
        Intrinsics.checkNotNullParameter(str2, "concat");
        this.globalTag = str;
        this.separator = str2;
        this.order = i11;
    }

    @Override
    public boolean accepts(LogRequest logRequest) {
        Intrinsics.checkNotNullParameter(logRequest, "request");
        Intrinsics.checkNotNullParameter(logRequest, "request");
        return true;
    }

    @Override
    public LogRequest intercept(LogRequest logRequest) {
        Intrinsics.checkNotNullParameter(logRequest, "request");
        // With the defaults and tag Net the result is GlobalTag-Net; a null tag gives
        // GlobalTag-null.
        return LogRequest.copy(logRequest, this.globalTag + this.separator + logRequest.tag, (String) null, (Integer) null, (String) null, 0, 30);
    }

    @Override
    public int getOrder() {
        return this.order;
    }
}
