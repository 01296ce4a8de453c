package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.g_2;

/**
 * Deprecated; kept so existing modules written against this interface still compile.
 */
@Deprecated
public interface LegacyGlideModule  {
  /**
   * Receives the context, builder and instance, so one call can adjust settings before or after
   * setup.
   */
  void applyOptions(
      @NonNull Context context,
      @NonNull com.bumptech.glide.b_2 builder,
      @NonNull g_2 glide);
}
