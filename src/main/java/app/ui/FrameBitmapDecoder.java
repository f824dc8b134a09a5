/*
 * Adapts a FrameSequence into a Bitmap resource by taking the source's next frame and wrapping it
 * with the bitmap pool given to the constructor.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.graphics.Bitmap;

public final class FrameBitmapDecoder implements DataDecoder<FrameSequence, Bitmap> {

    public final BitmapCache pool;

    public FrameBitmapDecoder(BitmapCache pool) {
        this.pool = pool;
    }

    @Override
    public boolean handles(@NonNull FrameSequence source, @NonNull Options2 options) {
        // Any frame source is accepted.
        return true;
    }

    @Override
    public DecodedResource<Bitmap> decode(@NonNull FrameSequence source, int width, int height, @NonNull Options2 options) {
        // The requested width and height are not used; each call simply asks the source for its
        // next frame.
        return BitmapResourceHolder.obtain(source.getNextFrame(), pool);
    }
}
