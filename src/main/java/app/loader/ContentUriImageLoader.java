package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

import i.MediaStoreUtil;
import m0.UriKey;
import q.LoadOptions;
import s.ThumbnailStreamOpener;
import app.uriloader.ModelLoader;
import app.uriloader.ModelLoaderFactory;
import app.uriloader.ModelLoaderRegistry;

/**
 * Loads images from MediaStore Uris as thumbnail streams. Uris with a "video" path segment belong
 * to VideoContentUriLoader instead.
 */
public class ContentUriImageLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull LoadOptions options) {
        Uri uri2 = uri;
        // Sizes that MediaStoreUtil rejects return null, so this loader supplies no data for them.
        if (MediaStoreUtil.isValidDimensions(width, height)) {
            Context context2 = this.context;
            return new ModelLoader.LoadData<>(new UriKey(uri2), ThumbnailStreamOpener.open(context2, uri2, new ThumbnailStreamOpener.ImageThumbnailQuery(context2.getContentResolver())));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        Uri uri2 = uri;
        // This is the exact complement of the video loader's check, so each MediaStore Uri matches
        // only one of the two.
        return MediaStoreUtil.isMediaStoreUri(uri2) && !uri2.getPathSegments().contains("video");
    }

    public ContentUriImageLoader(Context context2) {
        // Holds the application context, so a long-lived loader never keeps an Activity alive.
        this.context = context2.getApplicationContext();
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context2) {
            this.context = context2;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new ContentUriImageLoader(this.context);
        }
    }
}
