/*
 * Routes lifecycle callbacks to the wrapped observer, so that onEvent runs only on the any-event
 * pass, once for each lifecycle event.
 */
package com.quadebex.ads.arch;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * 这是LifecycleLoggingObserver的生成代码
 */
public class LifecycleLoggingObserver_LifecycleAdapter implements GeneratedAdapter {
    public final LifecycleLoggingObserver observer;

    public LifecycleLoggingObserver_LifecycleAdapter(LifecycleLoggingObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        // Passes for specific events have onAny false and are skipped, so onEvent is not called
        // twice for one event.
        if (onAny) {
            // With no logger every any-event pass is approved; otherwise the logger approves
            // "onEvent" with call type 1 only if it has not yet run in this dispatch.
            if (logger == null || logger.approveCall("onEvent", 1)) {
                observer.onEvent();
            }
        }
    }
}
