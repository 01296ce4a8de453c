package app.monitor;

import app.log.ContextInterceptor;
import app.log.LogRequest;

import kotlin.collections.ArraysKt;

/**
 * Ignore log requests from the OkHttp and Lifecycle groups.
 */
public final class LibraryLogFilter extends ContextInterceptor {
    @Override
    public boolean accepts(LogRequest request) {
        // Rejects requests whose group is OkHttp or Lifecycle and accepts every other group.
        return !ArraysKt.contains(new String[]{"OkHttp", "Lifecycle"}, request.group);
    }

    public LibraryLogFilter() {
        super(400, 2);
    }
}
