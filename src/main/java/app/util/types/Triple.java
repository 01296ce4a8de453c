/*
 * Immutable three-value holder with component-wise equality, a combined hash and the text form
 * "(a, b, c)".
 */
package app.util.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;


public final class Triple<A, B, C> implements Serializable {
    public final A a;
    public final B b;
    public final C c;

    public Triple(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // The components are compared in order with null-aware equality, and all three must match.
        if (Intrinsics.areEqual(this.a, triple.a) && Intrinsics.areEqual(this.b, triple.b) && Intrinsics.areEqual(this.c, triple.c)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        A a = this.a;
        int i = 0;
        // The hash folds as (ha*31 + hb)*31 + hc, with null counted as 0. Hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026.
        int hashCode = (a != null ? a.hashCode() : 0) * 31;
        B b = this.b;
        int hashCode2 = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        C c = this.c;
        if (c != null) {
            i = c.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Triple(1, 2, null) prints as (1, 2, null).
        StringBuilder builder = new StringBuilder().append('(');
        builder.append(this.a);
        builder.append(", ");
        builder.append(this.b);
        builder.append(", ");
        builder.append(this.c);
        builder.append(')');
        return builder.toString();
    }
}
