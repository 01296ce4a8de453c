/*
 * Lets Glide load http and https Uris by rewriting each one as a GlideUrl built from its full
 * string and delegating to a GlideUrl loader. The nested factory obtains that delegate from
 * Glide's registry for InputStream data, so width, height and options reach it unchanged.
 */
package app.uriloader;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A {@link ModelLoader} that wraps a {@link ModelLoader} for {@link UrlKey}s and translates a {@link Uri} into a {@link
 * UrlKey}.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl,Data> urlLoader){
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The scheme match is exact and case-sensitive, so HTTP is refused; a relative Uri has a
        // null scheme and is refused too.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        GlideUrl url = new GlideUrl(model.toString());
        return urlLoader.buildLoadData(url, width, height, options);
    }


    public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri,InputStream>{
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            // Asks the registry for whichever loader is registered for GlideUrl to InputStream and
            // wraps it.
            return new HttpUriLoader<>(registry.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
