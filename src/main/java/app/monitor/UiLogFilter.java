/*
 * Accepts every log request except those grouped OkHttp, Lifecycle or UI; a null group is accepted
 * since the array holds no null.
 */
package app.monitor;

import app.log.ContextInterceptor;
import app.log.LogRequest;

import kotlin.collections.ArraysKt;

/**
 * Ignore log request for some components.
 */

public final class UiLogFilter extends ContextInterceptor {
    @Override
    public boolean accepts(LogRequest request) {
        return !ArraysKt.contains(new String[]{"OkHttp", "Lifecycle","UI"}, request.group);
    }

    public UiLogFilter() {
        super(500, 3);
    }
}
