package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    public TypeToken() {
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            this.type = p2.a_2.a(((ParameterizedType) superclass).getActualTypeArguments()[0]);
            this.rawType = (Class) p2.a_2.e(this.type);
            this.hash = this.type.hashCode();
        }
    }

    public TypeToken(Type type) {
        this.type = p2.a_2.a(Objects.requireNonNull(type));
        this.rawType = (Class) p2.a_2.e(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && p2.a_2.c(this.type, ((TypeToken) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return p2.a_2.i(this.type);
    }
}
