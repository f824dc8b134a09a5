/*
 * Creates RoundedBitmapDrawable instances from a bitmap, an input stream or a file path. Both
 * decode methods decode with BitmapFactory, wrap the result through create, and log a warning when
 * the drawable ends up with no bitmap. They still return that drawable, so callers get a non-null
 * object even when decoding fails. The nested subclass hands its usability check, anti-aliasing
 * and gravity layout to helper classes.
 */
package app.ui;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import java.io.InputStream;

public final class RoundedBitmapDrawableFactory {
    public static final String TAG = "RoundedBitmapDrawableFa";

    public static class RoundedBitmapDrawableImpl extends RoundedBitmapDrawable {
        public RoundedBitmapDrawableImpl(Resources res, Bitmap bitmap) {
            super(res, bitmap);
        }

        @Override
        public boolean isBitmapUsable() {
            // Reports false when there is no bitmap, and otherwise whatever BitmapHelper.isUsable
            // says about it.
            return (this.mBitmap == null || !BitmapHelper.isUsable(this.mBitmap)) ? false : true;
        }

        @Override
        public void setAntiAlias(boolean aa) {
            // Without a bitmap the call does nothing, not even an invalidation. With one,
            // invalidateSelf requests a redraw so the new setting shows.
            if (this.mBitmap != null) {
                BitmapHelper.setAntiAlias(this.mBitmap, aa);
                invalidateSelf();
            }
        }

        @Override
        public void applyGravity(int gravity, int bitmapWidth, int bitmapHeight,
                                 Rect bounds, Rect outRect) {
            // Forwards the layout to GravityUtils, adding 0 as the last argument.
            GravityUtils.applyGravity(gravity, bitmapWidth, bitmapHeight,
                    bounds, outRect, 0);
        }
    }

    @NonNull
    public static RoundedBitmapDrawable create(@NonNull Resources res, @Nullable Bitmap bitmap) {
        // Builds a PlatformRoundedBitmapDrawable and returns it for any bitmap, including null.
        return new PlatformRoundedBitmapDrawable(res, bitmap);
    }

    @NonNull
    public static RoundedBitmapDrawable decodeStream(@NonNull Resources res,
                                                     @NonNull InputStream is) {
        // BitmapFactory returns null when the data cannot be decoded, and that null is passed into
        // create.
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        RoundedBitmapDrawable drawable = create(res, bitmap);
        if (drawable.getBitmap() == null) {
            // The message includes the stream's toString, not its contents.
            Log.w(TAG, "RoundedBitmapDrawable cannot decode " + is);
        }
        return drawable;
    }

    @NonNull
    public static RoundedBitmapDrawable decodeFile(@NonNull Resources res,
                                                   @NonNull String filename) {
        Bitmap bitmap = BitmapFactory.decodeFile(filename);
        RoundedBitmapDrawable drawable = create(res, bitmap);
        if (drawable.getBitmap() == null) {
            // The warning names the path that failed to decode.
            Log.w(TAG, "RoundedBitmapDrawable cannot decode " + filename);
        }
        return drawable;
    }
}
