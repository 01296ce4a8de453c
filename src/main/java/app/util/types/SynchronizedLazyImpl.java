/*
 * Computes a Lazy value at most once using double-checked locking. After initialization a volatile
 * read of b serves every call, and only the first caller inside the synchronized block runs the
 * initializer.
 */
package app.util.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> a;
    public volatile Object b;
    public final Object c;

    // the instance itself always serves as the lock
    public SynchronizedLazyImpl(Function0 function0, Object lock, int mask) {
        this.a = function0;
        this.b = UninitializedValue.a;
        this.c = this;
    }

    @Override
    public T getValue() {
        Object value = this.b;
        UninitializedValue uninitialized = UninitializedValue.a;
        if (value != uninitialized) {
            return (T) value;
        }
        Object result;
        synchronized (this.c) {
            // The value is read again under the lock, because another thread may have stored it
            // between the first check and acquiring the lock.
            result = this.b;
            if (result == uninitialized) {
                Function0<? extends T> function0 = this.a;
                Intrinsics.checkNotNull(function0);
                result = function0.invoke();
                this.b = result;
                // The initializer is dropped only after b is set, so a later call never reaches
                // the non-null check with a cleared initializer.
                this.a = null;
            }
        }
        return (T) result;
    }

    @Override
    public String toString() {
        return this.b != UninitializedValue.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
