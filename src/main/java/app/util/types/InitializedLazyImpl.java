/*
 * Holds a Lazy value supplied up front, so getValue returns it directly and toString never reports
 * an uninitialized state.
 */
package app.util.types;

import java.io.Serializable;

public final class InitializedLazyImpl<T> implements Lazy<T>, Serializable {
    public final T a;

    public InitializedLazyImpl(T t) {
        this.a = t;
    }

    @Override
    public T getValue() {
        return this.a;
    }

    @Override
    public String toString() {
        return String.valueOf(this.a);
    }
}
