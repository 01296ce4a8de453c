package app.log;

import java.util.Comparator;

import i.b_2;

public final class OrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Only getOrder is compared; elements that are not interceptors fail the cast.
        return b_2.e(((LogInterceptor) first).getOrder(), ((LogInterceptor) second).getOrder());
    }
}
