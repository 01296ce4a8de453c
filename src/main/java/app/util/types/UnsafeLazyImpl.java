/*
 * Computes a Lazy value on the first getValue call with no locking and no volatile fields. Two
 * threads making that first call at once can each run the initializer.
 */
package app.util.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class UnsafeLazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> a;
    public Object b;

    public UnsafeLazyImpl(Function0<? extends T> function0) {
        this.a = function0;
        this.b = UninitializedValue.a;
    }

    @Override
    public T getValue() {
        if (this.b == UninitializedValue.a) {
            Function0<? extends T> function0 = this.a;
            Intrinsics.checkNotNull(function0);
            this.b = function0.invoke();
            // The initializer is cleared only after b is stored, so later calls skip this branch
            // and never hit the non-null check on a cleared initializer.
            this.a = null;
        }
        return (T) this.b;
    }

    @Override
    public String toString() {
        return this.b != UninitializedValue.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
