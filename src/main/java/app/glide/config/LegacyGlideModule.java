/*
 * Contract for a module whose applyOptions receives a context, a Glide instance named builder and
 * a Registry named glide.
 */
package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule  {
  void applyOptions(
      @NonNull Context context,
      @NonNull com.bumptech.glide.Glide builder,
      @NonNull Registry glide);
}
