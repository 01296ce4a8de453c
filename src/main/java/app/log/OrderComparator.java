/*
 * Orders interceptors by ascending getOrder value; elements that are not a LogInterceptor fail the
 * cast.
 */
package app.log;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class OrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return Intrinsics.compare(((LogInterceptor) first).getOrder(), ((LogInterceptor) second).getOrder());
    }
}
