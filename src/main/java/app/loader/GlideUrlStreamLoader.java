package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.Objects;

import r.HttpUrlFetcher;

import q.LoadOptions;
import q.Option;
import app.uriloader.ModelCache;
import app.uriloader.ModelLoader;
import app.uriloader.ModelLoaderFactory;
import app.uriloader.ModelLoaderRegistry;
import app.uriloader.UrlKey;

/**
 * Loads a UrlKey as an InputStream through HttpUrlFetcher. When a cache is set, equal keys are
 * swapped for the first instance stored, so later loads reuse that one object.
 */
public class GlideUrlStreamLoader implements ModelLoader<UrlKey, InputStream> {
    /**
     * Read on every buildLoadData call and passed to the fetcher; 2500 applies when the options
     * carry no value.
     */
    public static final Option<Integer> TIMEOUT = Option.of("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Nullable
    public final ModelCache<UrlKey, UrlKey> cache;

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull UrlKey model, int width, int height, @NonNull LoadOptions options) {
        UrlKey url = model;
        UrlKey cacheKey = url;
        ModelCache<UrlKey, UrlKey> modelCache = this.cache;
        if (modelCache != null) {
            // Lookup uses 0x0 dimensions, so only the URL identifies an entry. The key is released
            // right after get, which is why the put builds a fresh one.
            ModelCache.CacheKey key = ModelCache.CacheKey.of(url, 0, 0);
            Object o = modelCache.cache.get(key);
            key.release();
            // On a hit the cached instance replaces the model for both the LoadData key and the
            // fetcher.
            cacheKey = (UrlKey) o;
            if (cacheKey == null) {
                ModelCache<UrlKey, UrlKey> modelCache2 = this.cache;
                Objects.requireNonNull(modelCache2);
                ModelCache.CacheKey key2 = ModelCache.CacheKey.of(url, 0, 0);
                modelCache2.cache.put(key2, url);
                cacheKey = url;
            }
        }
        int intValue = options.get(TIMEOUT).intValue();
        return new ModelLoader.LoadData<>(cacheKey, new HttpUrlFetcher(cacheKey, intValue));
    }

    public GlideUrlStreamLoader(@Nullable ModelCache<UrlKey, UrlKey> modelCache) {
        this.cache = modelCache;
    }

    @Override
    public boolean handles(@NonNull UrlKey urlKey) {
        // Accepts every UrlKey.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<UrlKey, InputStream> {
        /**
         * One cache of capacity 500 is shared by every loader this factory builds.
         */
        public final ModelCache<UrlKey, UrlKey> cache = new ModelCache<>(500L);

        @Override
        @NonNull
        public ModelLoader<UrlKey, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new GlideUrlStreamLoader(this.cache);
        }
    }
}
