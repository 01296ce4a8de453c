/*
 * Builds Glide load data that fetches a GlideUrl over HTTP as an InputStream, with a timeout taken
 * from the request options. The Factory creates one ModelCache bounded at 500 and passes that same
 * cache to every loader it builds. buildLoadData() first looks the URL up in the shared cache and
 * stores the URL there on a miss. It then creates an HttpUrlFetcher for the resulting instance,
 * using the TIMEOUT option.
 */
package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.Objects;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

public class GlideUrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Memory-only option whose default of 2500 applies when a request does not set it. The value
     * goes straight to HttpUrlFetcher as its timeout in milliseconds.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * When this is null, no lookup happens and buildLoadData uses the incoming URL directly as
     * both key and fetch target.
     */
    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> cache;

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        GlideUrl url = model;
        GlideUrl cacheKey = url;
        ModelCache<GlideUrl, GlideUrl> modelCache = this.cache;
        if (modelCache != null) {
            // Width and height are fixed at 0 for both the lookup and the store, so entries match
            // on the URL alone, whatever size was requested.
            Object o = modelCache.get(url, 0, 0);
            cacheKey = (GlideUrl) o;
            if (cacheKey == null) {
                ModelCache<GlideUrl, GlideUrl> modelCache2 = this.cache;
                Objects.requireNonNull(modelCache2);
                // On a miss the URL is stored as its own value. Example: the first request for a
                // URL misses and stores it. A later GlideUrl that is a separate object but equal
                // to it then gets that first object back.
                modelCache2.put(url, 0, 0, url);
                cacheKey = url;
            }
        }
        // Options.get falls back to the option's default of 2500 when the request never set
        // TIMEOUT.
        int intValue = options.get(TIMEOUT).intValue();
        return new ModelLoader.LoadData<>(cacheKey, new HttpUrlFetcher(cacheKey, intValue));
    }

    public GlideUrlStreamLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.cache = modelCache;
    }

    @Override
    public boolean handles(@NonNull GlideUrl urlKey) {
        // Every GlideUrl is accepted; this loader does no filtering of its own.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Created once per Factory, so every loader this factory builds shares the same
         * 500-bounded cache.
         */
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

        @Override
        @NonNull
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlStreamLoader(this.cache);
        }

        @Override
        public void teardown() {
        }
    }
}
