/*
 * Represents failed results: a Failure holds the Throwable, and the static method a() extracts
 * that Throwable from any object.
 */
package app.util.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    public static final class Failure implements Serializable {
        public final Throwable a;

        public Failure(Throwable th) {
            this.a = th;
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof Failure) && Intrinsics.areEqual(this.a, ((Failure) obj).a);
        }

        @Override
        public int hashCode() {
            // This requires a non-null Throwable, because Failure(null) makes this call throw
            // NullPointerException.
            return this.a.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Failure(");
            builder.append(this.a);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final Throwable a(Object obj) {
        // Any object that is not a Failure yields null, including null itself and a successful
        // value.
        Failure failure = obj instanceof Failure ? (Failure) obj : null;
        return failure != null ? failure.a : null;
    }
}
