/*
 * Appends each given callback to the installed engine's listener list when invoked; dispatch later
 * calls every listener, in the order added, with each request that passes all filters.
 */
package app.log;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddListenersAction extends Lambda implements Function0 {
    public final Function1[] $listeners;

    public AddListenersAction(Function1[] function1Arr) {
        super(0);
        this.$listeners = function1Arr;
    }

    @Override
    public Object invoke() {
        for (Function1 function1 : this.$listeners) {
            // With no engine installed the first element throws, while an empty array returns
            // without touching the engine.
            LogEngine logEngine = Logger.engine;
            if (logEngine != null) {
                logEngine.listeners.add(function1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("logEngine");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
