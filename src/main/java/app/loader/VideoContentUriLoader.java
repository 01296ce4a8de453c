package app.loader;

import a0.BudgetConfirmClickListener;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import i.MediaStoreUtil;
import m0.UriKey;
import q.LoadOptions;
import s.ThumbnailStreamOpener;
import app.uriloader.ModelLoader;
import app.uriloader.ModelLoaderFactory;
import app.uriloader.ModelLoaderRegistry;

/**
 * Loads video thumbnails from MediaStore Uris that have a "video" path segment.
 */
public class VideoContentUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull LoadOptions options) {
        Uri uri2 = uri;
        // Sizes that MediaStoreUtil rejects return null.
        if (!MediaStoreUtil.isValidDimensions(width, height)) {
            return null;
        }
        // A thumbnail is opened only when this option is exactly -1. An unset value (null) or any
        // other value returns null.
        Long frameTimeMicros = options.get(BudgetConfirmClickListener.VIDEO_DURATION);
        if (frameTimeMicros != null && frameTimeMicros.longValue() == -1L) {
            Context context2 = this.context;
            return new ModelLoader.LoadData<>(new UriKey(uri2), ThumbnailStreamOpener.open(context2, uri2, new ThumbnailStreamOpener.VideoThumbnailQuery(context2.getContentResolver())));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        Uri uri2 = uri;
        // This is the complement of ContentUriImageLoader.handles, so image and video Uris never
        // overlap.
        return MediaStoreUtil.isMediaStoreUri(uri2) && uri2.getPathSegments().contains("video");
    }

    public VideoContentUriLoader(Context context2) {
        // The application context is stored instead of the caller's context.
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
            return new VideoContentUriLoader(this.context);
        }
    }
}
