/*
 * Adds the given interceptors to the installed engine and re-sorts the whole list by order, so
 * dispatch runs them from lowest to highest.
 */
package app.log;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class SortInterceptorsAction extends Lambda implements Function0 {
    public final LogInterceptor[] $interceptors;

    public SortInterceptorsAction(LogInterceptor[] logInterceptorArr) {
        super(0);
        this.$interceptors = logInterceptorArr;
    }

    @Override
    public Object invoke() {
        // With no engine installed this throws before anything is added.
        LogEngine logEngine = Logger.engine;
        if (logEngine != null) {
            List<LogInterceptor> list = logEngine.interceptors;
            CollectionsKt.addAll(list, this.$interceptors);
            // The sort is stable, so interceptors with equal order keep the order in which they
            // were added.
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new OrderComparator<>());
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logEngine");
        throw null;
    }
}
