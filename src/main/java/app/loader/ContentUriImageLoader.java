/*
 * Lets Glide read MediaStore content URIs as InputStreams, for URIs that have no path segment
 * equal to "video" and only for thumbnail-sized requests. The Factory hands its Context to each
 * loader it builds, and the loader keeps the application context. handles() decides which URIs
 * this loader takes. buildLoadData() returns a ThumbFetcher keyed by the URI when MediaStoreUtil
 * counts the width and height as a thumbnail size, and null for any larger request.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ContentUriImageLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        Uri uri2 = uri;
        // Only thumbnail-sized requests take this path. The source key wraps the URI alone, so
        // width and height are not part of it.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            Context context2 = this.context;
            return new ModelLoader.LoadData<>(new ObjectKey(uri2), ThumbFetcher.buildImageFetcher(context2, uri2));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        Uri uri2 = uri;
        // Takes MediaStore URIs unless a path segment is exactly "video".
        // VideoContentUriLoader.handles uses the same MediaStore test with the opposite segment
        // check, so each MediaStore URI matches exactly one of the two loaders.
        return MediaStoreUtil.isMediaStoreUri(uri2) && !uri2.getPathSegments().contains("video");
    }

    public ContentUriImageLoader(Context context2) {
        // Stores the application context instead of the caller's, so the loader does not keep a
        // shorter-lived context such as an Activity alive.
        this.context = context2.getApplicationContext();
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context2) {
            this.context = context2;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriImageLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
