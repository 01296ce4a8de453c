/*
 * Entry point for logging: the static helpers and log build a request, and dispatch runs it
 * through the static engine. The engine must be installed beforehand, or an IllegalStateException
 * is thrown. The info, verbose and warn helpers differ only in level (4, 2 and 5), while log
 * starts at level 3 and lets a block edit the builder first.
 */
package app.log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Logger {
    public static final Logger instance = new Logger();
    /**
     * Shared by every dispatch and read directly by the interceptors and actions; it stays null
     * until installed.
     */
    public static LogEngine engine;

    // The defaults mask is fixed at 0x19, so the given message and level are always used.
    public static void info$default(Logger logger, String str, Function1 function1, int i9) {
        // These requests start with no tag or group and offset 0, leaving it to tag-setting
        // interceptors to fill in the tag.
        Integer level = 4;
        String msg = (0x19 & 2) != 0 ? null : str;
        Integer resolvedLevel = (0x19 & 4) != 0 ? Integer.valueOf(3) : level;
        logger.dispatch(new LogRequest(null, msg, resolvedLevel, null, 0));
    }

    public static void verbose$default(Logger logger, String str, Function1 function1, int i9) {
        Integer level = 2;
        String msg = (2 & 0x19) != 0 ? null : str;
        Integer resolvedLevel = (0x19 & 4) != 0 ? Integer.valueOf(3) : level;
        logger.dispatch(new LogRequest(null, msg, resolvedLevel, null, 0));
    }

    public static void warn$default(Logger logger, String str, Function1 function1, int i9) {
        Integer level = 5;
        String msg = (0x19 & 2) != 0 ? null : str;
        Integer resolvedLevel = (0x19 & 4) != 0 ? Integer.valueOf(3) : level;
        logger.dispatch(new LogRequest(null, msg, resolvedLevel, null, 0));
    }

    // The forms that callers use: with the instance and a defaults mask, or with the message only.
    public static void info(Logger logger, String str, Throwable throwable, int mask) {
        info$default(logger, str, null, mask);
    }

    public static void verbose(Logger logger, String str, Throwable throwable, int mask) {
        verbose$default(logger, str, null, mask);
    }

    public static void warn(Logger logger, String str, Throwable throwable, int mask) {
        warn$default(logger, str, null, mask);
    }

    public static void verbose(String str) {
        verbose$default(instance, str, null, 0);
    }

    public static void warn(String str) {
        warn$default(instance, str, null, 0);
    }

    public final void log(String str, Function1<? super LogRequestBuilder, Unit> function1) {
        // Mask 25 keeps the message and level 3 and sets the stack offset to 0; the block may then
        // change any field, such as the tag or the level.
        LogRequestBuilder builder = new LogRequestBuilder(null, str, 3, null, 0, 25);
        if (function1 != null) {
            function1.invoke(builder);
        }
        dispatch(builder.build());
    }

    public final void runIfInstalled(Function0<Unit> function0) {
        // Only a non-null engine is required here; the action reads the engine again itself.
        if (engine != null) {
            function0.invoke();
            return;
        }
        throw new IllegalStateException("You must install log engine before doing this.");
    }

    public final void dispatch(LogRequest logRequest) {
        runIfInstalled(new Logger$dispatch$1(logRequest));
    }
}
