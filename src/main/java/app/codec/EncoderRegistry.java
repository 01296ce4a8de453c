package app.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

/**
 * A simple registry that wraps and returns encoders for specific classes.
 */
public class EncoderRegistry {

    public final List<Entry<?>> encoders = new ArrayList<>();

    /**
     * Returns the first registered encoder for which the contained
     * {@link java.lang.Class} is assignable from the given data class.
     *
     * @param dataClass The class to look up.
     */
    @Nullable
    public synchronized <Z> Encoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        // First match wins, so registration order decides: an entry for a broad class shadows
        // later, narrower ones.
        for (int i = 0, size = encoders.size(); i < size; i++) {
            Entry<?> entry = encoders.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                // Unchecked cast; the entry's class is a supertype of dataClass.
                return (Encoder<Z>) entry.encoder;
            }
        }
        // Also returned for an empty registry.
        return null;
    }

    /**
     * A wrapper class for an encoder and the class it is registered for.
     */
    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
