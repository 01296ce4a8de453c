package app.uriloader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

/**
 * A base {@link ModelLoader} for translating {@link Uri}s to data.
 * <p>
 * It handles 3 schemes(file, android.resource, content).
 *
 * @param <Data> the type of the data that will be fetched(such as InputStream or ParcelDescriptor).
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * handles() checks a scheme by exact, case-sensitive match against this set. A uri with no
     * scheme (null) is never contained, so it is not handled.
     */
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "android.resource", "content")));

    /**
     * The factory alone decides the Data type, so one UriLoader class serves descriptors and
     * streams alike.
     */
    public final UriFetcherFactory<Data> factory;

    public UriLoader(UriFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        //Check if current loader supports this scheme.
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * The key and the fetcher come from the uri alone. Width, height and options reach neither of
     * them.
     */
    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {

        return new ModelLoader.LoadData<>(new ObjectKey(uri), factory.buildFetcher(uri));
    }


    /**
     * A Factory that is responsible for building {@link DataFetcher}s which we'll use to fetch data represented
     * by the requested {@link Uri}.
     * <p>
     * This interface allows us to support multiple types of data with a single UriLoader implementation.
     *
     * @param <Data> the type of data(such as InputStream or ParcelDescriptor).
     */
    public interface UriFetcherFactory<Data> {
        /**
         * Builds the fetcher for the data behind the given uri.
         *
         * @return a new DataFetcher that can be used to fetch the requested data.
         */
        DataFetcher<Data> buildFetcher(Uri uri);
    }

    /**
     * Acts as both the registry factory and the fetcher factory, so build() can hand itself to the
     * loader. Every loader built shares this resolver.
     */
    public static final class AssetFileDescriptorLoaderFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            UriLoader.UriFetcherFactory<AssetFileDescriptor> {

        public final ContentResolver resolver;

        public AssetFileDescriptorLoaderFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory registry) {
            // Passing this works only because the class also implements UriFetcherFactory.
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            // A new fetcher is built for each request, so no fetcher state is shared between
            // loads.
            return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }
    }

    /**
     * Same dual role as the asset factory, producing ParcelFileDescriptor data.
     */
    public static class ParcelFileDescriptorLoaderFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            UriLoader.UriFetcherFactory<ParcelFileDescriptor> {

        public final ContentResolver resolver;

        public ParcelFileDescriptorLoaderFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory registry) {
            return new UriLoader<ParcelFileDescriptor>(this);
        }

        @Override
        public void teardown() {
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(resolver, uri);
        }
    }

    /**
     * Same dual role, producing InputStream data from the resolver.
     */
    public static class StreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {

        public final ContentResolver resolver;

        public StreamLoaderFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            return new StreamLocalUriFetcher(resolver, uri);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            return new UriLoader<InputStream>(this);
        }

        @Override
        public void teardown() {
        }
    }
}
