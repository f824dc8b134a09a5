/*
 * A Glide bitmap transformation that shrinks the source by the sampling factor, copies the result
 * into a mutable ARGB_8888 bitmap and blurs that with BitmapBlur. Glide tells cached results apart
 * through updateDiskCacheKey, equals and hashCode, and all three depend only on radius and
 * sampling.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurs an image for a backdrop: scaled down by sampling, then blurred with radius (BitmapBlur). */
public class BorderTransform extends BitmapTransformation {
    public final Context context;
    public final int radius;
    public final int sampling;

    public BorderTransform(Context context, int radius, int sampling) {
        // Keeps the application context rather than the one passed in, so a transformation Glide
        // holds on to does not hold a screen.
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1: a 1000x10 source with sampling 4 becomes 250x2.
        // outWidth and outHeight are not used. A sampling of 0 throws ArithmeticException.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / sampling),
                Math.max(1, toTransform.getHeight() / sampling), true).copy(Bitmap.Config.ARGB_8888, true);
        try {
            return BitmapBlur.blur(context, small, radius);
        } catch (RuntimeException e) {
            // no RenderScript here: the scaled-down image stands as it is
            return small;
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the class name followed by radius and sampling; it has to differ
        // whenever the output would differ.
        messageDigest.update(("BorderTransform" + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransform && ((BorderTransform) o).radius == radius && ((BorderTransform) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Hashes the same text as the disk key, so transformations that are equal also hash alike.
        return ("BorderTransform" + radius + sampling).hashCode();
    }
}
