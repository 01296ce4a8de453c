/*
 * Appends each given predicate to the installed engine's filter list when invoked. During
 * dispatch, any request for which one of these returns true is dropped before the interceptors
 * run.
 */
package app.log;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddFiltersAction extends Lambda implements Function0 {
    public final Function1[] $filters;

    public AddFiltersAction(Function1[] function1Arr) {
        super(0);
        this.$filters = function1Arr;
    }

    @Override
    public Object invoke() {
        for (Function1 function1 : this.$filters) {
            // The engine is read on every pass, so with none installed the first element throws,
            // while an empty array returns without reading it.
            LogEngine logEngine = Logger.engine;
            if (logEngine != null) {
                logEngine.filters.add(function1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("logEngine");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
