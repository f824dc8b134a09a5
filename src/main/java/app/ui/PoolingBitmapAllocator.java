/*
 * Supplies and takes back bitmaps and scratch arrays for a FrameDecoder through
 * FrameDecoder.BufferProvider. Bitmaps always go through the BitmapCache. Arrays go through the
 * optional ArrayBufferPool; without a pool, each request allocates a fresh zero-filled array and
 * each release drops the array.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.Bitmap;

public final class PoolingBitmapAllocator implements FrameDecoder.BufferProvider {
    @Nullable
    public final ArrayBufferPool arrayPool;
    public final BitmapCache pool;

    public PoolingBitmapAllocator(BitmapCache pool) {
        // With no array pool, arrays are allocated on every request and never reused.
        this(pool, null);
    }

    public PoolingBitmapAllocator(BitmapCache pool, @Nullable ArrayBufferPool arrayPool) {
        this.pool = pool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public Bitmap obtainBitmap(int width, int height, @NonNull Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    @Override
    public void releaseBitmap(@NonNull Bitmap bitmap) {
        pool.put(bitmap);
    }

    @Override
    public void releaseByteArray(@NonNull byte[] buf) {
        // Without a pool, the returned buffer is simply left for garbage collection.
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(buf);
    }

    @Override
    @NonNull
    public byte[] obtainByteArray(int size) {
        if (arrayPool == null) {
            return new byte[size];
        }
        // The pool is asked for the array type by class, so byte and int arrays are requested
        // separately.
        return arrayPool.get(size, byte[].class);
    }

    @Override
    @NonNull
    public int[] obtainIntArray(int size) {
        if (arrayPool == null) {
            return new int[size];
        }
        return arrayPool.get(size, int[].class);
    }

    @Override
    public void releaseIntArray(@NonNull int[] buf) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(buf);
    }
}
