package app.loader;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

import q.LoadOptions;
import app.uriloader.ModelLoader;
import app.uriloader.ModelLoaderFactory;
import app.uriloader.ModelLoaderRegistry;
import app.uriloader.UrlKey;

/**
 * Wraps a java.net.URL in a UrlKey and leaves the fetch to the UrlKey loader taken from the
 * registry.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlKey, InputStream> loader;

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull LoadOptions options) {
        URL url2 = url;
        return this.loader.buildLoadData(new UrlKey(url2), width, height, options);
    }

    public UrlLoader(ModelLoader<UrlKey, InputStream> loader2) {
        this.loader = loader2;
    }

    @Override
    public boolean handles(@NonNull URL url) {
        URL url2 = url;
        // Accepts every URL whatever its scheme; the delegate gets every request.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public ModelLoader<URL, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new UrlLoader(multiFactory.build(UrlKey.class, InputStream.class));
        }
    }
}
