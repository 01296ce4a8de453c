/*
 * Computes a Lazy value without locking. Concurrent first calls may each run the initializer, but
 * a compare-and-set on b stores only the first result, and every caller then returns that one
 * value.
 */
package app.util.types;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class SafePublicationLazyImpl<T> implements Lazy<T>, Serializable {
    // field "b" is looked up by name
    public static final AtomicReferenceFieldUpdater<SafePublicationLazyImpl<?>, Object> c = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazyImpl.class, Object.class, "b");
    public volatile Function0<? extends T> a;
    public volatile Object b;

    public SafePublicationLazyImpl(Function0<? extends T> function0) {
        this.a = function0;
        this.b = UninitializedValue.a;
    }

    @Override
    public T getValue() {
        Object value = this.b;
        UninitializedValue uninitialized = UninitializedValue.a;
        if (value != uninitialized) {
            return (T) value;
        }
        Function0<? extends T> function0 = this.a;
        if (function0 != null) {
            T invoke = function0.invoke();
            // A thread that loses the race discards its own result and reads the winning value
            // from b instead.
            if (c.compareAndSet(this, uninitialized, invoke)) {
                // Clearing the initializer after a successful store releases whatever it captured.
                this.a = null;
                return invoke;
            }
        }
        return (T) this.b;
    }

    @Override
    public String toString() {
        // toString forces getValue only when a value is already stored, so printing never runs the
        // initializer.
        return this.b != UninitializedValue.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
