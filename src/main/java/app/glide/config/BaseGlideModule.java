package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Implementation of {@link LegacyGlideModule} that does nothing by default.
 */
public abstract class BaseGlideModule implements LegacyGlideModule {
  /**
   * Empty body, so subclasses override only the hooks they need.
   */
  @Override
  public void applyOptions(
      @NonNull Context context,
      @NonNull com.bumptech.glide.Glide builder,
      @NonNull Registry glide) {}
}
