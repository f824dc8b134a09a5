/*
 * Wraps decoded Bitmap resources as BitmapDrawable resources, using one Resources object fixed at
 * construction. Every constructor ends in the single-Resources constructor, which stores the value
 * returned by Preconditions1.checkNotNull; the Context constructor passes context.getResources().
 */
package app.ui;

import com.bumptech.glide.load.engine.Resource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link
 * BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Context context) {
    this(context.getResources());
  }

  @Deprecated
  public BitmapDrawableTranscoder(@NonNull Resources resources, BitmapCache bitmapCache) {
    // The bitmap cache is ignored.
    this(resources);
  }

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    // Kept final and reused by every transcode call, so each drawable is built against these
    // Resources.
    this.resources = Preconditions1.checkNotNull(resources);
  }

  @Override
  public @Nullable Resource<BitmapDrawable> transcode(
      @NonNull Resource<Bitmap> toTranscode, @NonNull Options2 options) {
    // BitmapDrawableResources.create does the wrapping with the stored resources; the @Nullable
    // return means callers must handle a null result.
    return BitmapDrawableResources.create(resources, toTranscode);
  }
}
