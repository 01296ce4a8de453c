/*
 * Immutable two-value holder with value equality, a combined hash and the text form "(a, b)".
 */
package app.util.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;


public final class Pair<A, B> implements Serializable {
    public final A a;
    public final B b;

    public Pair(A a, B b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        // Intrinsics.areEqual treats two nulls as equal, so Pair(null, 1) equals another
        // Pair(null, 1).
        if (Intrinsics.areEqual(this.a, pair.a) && Intrinsics.areEqual(this.b, pair.b)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        A a = this.a;
        int i = 0;
        // A null component hashes as 0. For a with hash 3 and b with hash 5, the result is 3*31+5
        // = 98.
        int hashCode = (a != null ? a.hashCode() : 0) * 31;
        B b = this.b;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Pair(1, "x") prints as (1, x).
        StringBuilder builder = new StringBuilder().append('(');
        builder.append(this.a);
        builder.append(", ");
        builder.append(this.b);
        builder.append(')');
        return builder.toString();
    }
}
