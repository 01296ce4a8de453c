/*
 * Forwards each line from OkHttp's logging interceptor to the app Logger, tagged "OkHttpLogger" in
 * group "OkHttp".
 */
package ads.api;

import app.log.Logger;
import app.log.Logger$dispatch$1;
import app.log.LogRequest;
import app.log.LogRequestBuilder;

import kotlin.jvm.functions.Function0;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogBridge implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogRequestBuilder builder = new LogRequestBuilder(null, message, 3, null, 0, 25);
        builder.tag = "OkHttpLogger";
        builder.group = "OkHttp";
        builder.stackOffset = 1;
        LogRequest request = builder.build();
        Function0<?> task = new Logger$dispatch$1(request);
        // Without an installed log engine, every logged line throws, and the exception propagates
        // out of the logging interceptor.
        if (Logger.engine == null) {
            throw new IllegalStateException("You must install log engine before doing this.");
        }
        task.invoke();
    }

}
