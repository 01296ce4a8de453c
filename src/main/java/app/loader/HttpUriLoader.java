/*
 * Adapts Android Uri models with an http or https scheme to whatever loader is registered for
 * GlideUrl to InputStream. The Factory gets that delegate from MultiModelLoaderFactory when it
 * builds the loader. buildLoadData() turns the Uri into its string form, wraps it in a GlideUrl,
 * and forwards width, height and options unchanged.
 */
package app.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

public class HttpUriLoader implements ModelLoader<Uri, InputStream> {
    /**
     * The scheme test is an exact, case-sensitive match against these two lowercase strings. A Uri
     * whose getScheme() returns null is not in the set, so it is rejected.
     */
    public static final Set<String> HTTP_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, InputStream> loader;

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        Uri uri2 = uri;
        // The result comes entirely from the delegate, including a null when the delegate
        // declines.
        return this.loader.buildLoadData(new GlideUrl(uri2.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        Uri uri2 = uri;
        return HTTP_SCHEMES.contains(uri2.getScheme());
    }

    public HttpUriLoader(ModelLoader<GlideUrl, InputStream> loader2) {
        this.loader = loader2;
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is whatever the registry supplies for GlideUrl to InputStream, so
            // caching and fetching follow that registration.
            return new HttpUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
