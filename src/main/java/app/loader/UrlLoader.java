/*
 * Adapts java.net.URL models to the registry's GlideUrl to InputStream loader. The Factory obtains
 * that delegate from MultiModelLoaderFactory, and handles() accepts every URL. buildLoadData()
 * wraps the URL in a GlideUrl and passes width, height and options straight through. Caching,
 * timeout and fetching are therefore all decided by the delegate.
 */
package app.loader;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> loader;

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull Options options) {
        URL url2 = url;
        // The URL object itself is wrapped, not its string form, and the delegate's result is
        // returned as is.
        return this.loader.buildLoadData(new GlideUrl(url2), width, height, options);
    }

    public UrlLoader(ModelLoader<GlideUrl, InputStream> loader2) {
        this.loader = loader2;
    }

    @Override
    public boolean handles(@NonNull URL url) {
        URL url2 = url;
        // No check is made on scheme or host; every URL is accepted.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
