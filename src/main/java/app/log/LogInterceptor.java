/*
 * Contract for steps that may rewrite a request during dispatch, run in order of getOrder.
 */
package app.log;

public interface LogInterceptor {
    boolean accepts(LogRequest logRequest);

    int getOrder();

    LogRequest intercept(LogRequest logRequest);
}
