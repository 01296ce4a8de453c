/*
 * Lets Glide load MediaStore content URIs that have a "video" path segment as InputStreams from
 * the MediaStore video thumbnail. The Factory passes its Context, and the loader keeps the
 * application context. handles() selects the video URIs. buildLoadData() returns a ThumbFetcher
 * keyed by the URI only when the size counts as a thumbnail size and the request's target frame is
 * -1. Every other request gets null.
 */
package app.loader;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class VideoContentUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        Uri uri2 = uri;
        if (!MediaStoreUtil.isThumbnailSize(width, height)) {
            return null;
        }
        // The frame time requested through VideoDecoder.TARGET_FRAME decides whether the
        // MediaStore thumbnail is acceptable.
        Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
        // Only frame time -1 takes the thumbnail path. A request that names any other frame time,
        // or has no value, returns null from this loader.
        if (frameTimeMicros != null && frameTimeMicros.longValue() == -1L) {
            Context context2 = this.context;
            return new ModelLoader.LoadData<>(new ObjectKey(uri2), ThumbFetcher.buildVideoFetcher(context2, uri2));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        Uri uri2 = uri;
        // Same MediaStore test as ContentUriImageLoader.handles, but here a path segment must be
        // exactly "video".
        return MediaStoreUtil.isMediaStoreUri(uri2) && uri2.getPathSegments().contains("video");
    }

    public VideoContentUriLoader(Context context2) {
        // Keeps the application context so the loader does not hold a shorter-lived context.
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
            return new VideoContentUriLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
