/*
 * Turns an uncaught exception into a log request carrying the thread and its stack trace,
 * dispatches it through the installed log engine, then calls exit(-1) when the application is a
 * YmApplication. If no engine is installed, IllegalStateException is thrown before anything is
 * logged or exited.
 */
package app.monitor;

import android.app.Application;
import android.util.Log;

import app.log.LogRequest;
import app.log.Logger;
import app.log.Logger$dispatch$1;

import org.mym.ymlib.YmApplication;

/**
 * Logs uncaught exceptions and then notifies the {@link YmApplication}, if any.
 */

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Application application;

    public CrashHandler(Application application) {
        this.application = application;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        String stackTrace = Log.getStackTraceString(throwable);
        String message = "Uncaught exception in thread " + thread +
                        ", " + (stackTrace == null ? "" : stackTrace);
        LogRequest request = new LogRequest(null, message, 6, null, 0);
        Logger$dispatch$1 action = new Logger$dispatch$1(request);
        if (Logger.engine == null) {
            throw new IllegalStateException("You must install log engine before doing this.");
        }
        // Dispatch runs before exit, so the crash is logged first.
        action.invoke();

        if (application instanceof YmApplication) {
            ((YmApplication)application).exit( -1);
        }
    }
}
