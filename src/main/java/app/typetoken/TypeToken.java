/*
 * Captures a full generic type together with its raw class and a cached hash, using Gson's type
 * helpers; two tokens are equal when Gson's helper finds their types equal.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    /**
     * Reads the type argument of the subclass, so it must be called through a subclass such as new
     * TypeToken<List<String>>() {}; for a plain new TypeToken() the superclass is a Class and the
     * constructor throws.
     */
    public TypeToken() {
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            this.type = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
            this.rawType = (Class) com.google.gson.internal.$Gson$Types.getRawType(this.type);
            this.hash = this.type.hashCode();
        }
    }

    public TypeToken(Type type) {
        // Rejects a null type before canonicalizing; for List<String> the raw type then becomes
        // List.
        this.type = com.google.gson.internal.$Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class) com.google.gson.internal.$Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && com.google.gson.internal.$Gson$Types.equals(this.type, ((TypeToken) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(this.type);
    }
}
