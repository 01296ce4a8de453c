package app.util.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value with no lock and a non-volatile b, so concurrent callers may each run the
 * initializer.
 */
public final class n_2<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> a;
    public Object b;

    public n_2(Function0<? extends T> function0) {
        this.a = function0;
        this.b = k_2.a;
    }

    @Override
    public T getValue() {
        if (this.b == k_2.a) {
            Function0<? extends T> function0 = this.a;
            Intrinsics.checkNotNull(function0);
            // If invoke throws, b stays unset and a is kept, so the next call retries.
            this.b = function0.invoke();
            this.a = null;
        }
        return (T) this.b;
    }

    @Override
    public String toString() {
        return this.b != k_2.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
