/*
 * Groups transcoder entries in lists under string keys and answers which target classes a data
 * class can be turned into. The keys list records the order in which groups were first requested,
 * and entries maps each key to its list. getOrCreateEntries keeps the two in step, and
 * getTranscodeClasses walks groups in keys order. Both methods synchronize on the registry
 * instance.
 */
package app.codec;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Registry of entries, grouped by key, that each map a source class to a target class.
 */
public class TranscoderRegistry {
    /**
     * Order of first request for each group; getTranscodeClasses scans groups in exactly this
     * order.
     */
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    @NonNull
    public final synchronized List<Entry<?, ?>> getOrCreateEntries(@NonNull String key) {
        // contains is a linear scan, so each key appears in the list at most once however often it
        // is requested.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<Entry<?, ?>> entries = this.entries.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(key, entries);
        }
        return entries;
    }

    /**
     * Returns a new list each call; it is empty when no entry matches.
     */
    @NonNull
    public synchronized <T, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<T> dataClass, @NonNull Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        for (String key : keys) {
            List<Entry<?, ?>> entries = this.entries.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                // Deduplicates by target class: when two entries produce the same class, it is
                // added once, at the position of the first match.
                if (entry.handles(dataClass, transcodeClass)
                        && !transcodeClasses.contains(entry.toClass)) {
                    transcodeClasses.add((Class<R>) entry.toClass);
                }
            }
        }
        return transcodeClasses;
    }

    public static class Entry<T, R> {
        public final Class<T> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<T, R> transcoder;

        public Entry(@NonNull Class<T> fromClass, @NonNull Class<R> toClass,
                     ResourceTranscoder<T, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        /**
         * Source must be this entry's fromClass or a subtype, and this entry's toClass must be the
         * requested class or a subtype; e.g. an Object-to-String entry handles (Integer,
         * CharSequence) but not (Integer, Integer).
         */
        public boolean handles(@NonNull Class<?> fromClass, @NonNull Class<?> transcodeClass) {
            return this.fromClass.isAssignableFrom(fromClass)
                    && transcodeClass.isAssignableFrom(this.toClass);
        }
    }
}
