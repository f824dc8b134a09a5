package app.ui;

import org.jetbrains.annotations.NotNull;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link Rewinder} for {@link InputStream}s that attempts to reset
 * {@link InputStream InputStream}s after they've been consumed once so that we can re-use them.
 */
public final class RewindableStreamData implements Rewinder<InputStream> {
    /**
     * Read limit of the mark set on the buffered stream, so it can be reset later.
     */
    public static final int MARK_LIMIT = 5 * 1024 * 1024;
    /**
     * One shared stream; every openStream call hands out this same object.
     */
    public final PooledBufferedStream bufferedStream;

    public RewindableStreamData(InputStream is, BytePool byteArrayPool) {
        bufferedStream = new PooledBufferedStream(is, byteArrayPool);
        // The mark must be set before any read so that reset in openStream returns to the start;
        // MARK_LIMIT is 5,242,880 bytes.
        bufferedStream.mark(MARK_LIMIT);
    }

    @Override
    public void cleanup() {
        // Returns the pooled buffer; the stream depends on it for reading.
        bufferedStream.releaseBuffer();
    }

    public void release() {
        bufferedStream.fixMarkLimit();
    }

    @NotNull
    @Override
    public InputStream openStream() throws IOException {
        // Rewinds to the constructor's mark before each use.
        bufferedStream.reset();
        return bufferedStream;
    }

    public static final class RewindableStreamFactory implements Rewinder.Factory<InputStream> {
        public final BytePool arrayPool;

        public RewindableStreamFactory(BytePool byteArrayPool) {
            this.arrayPool = byteArrayPool;
        }

        @NotNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NotNull
        @Override
        public Rewinder<InputStream> build(InputStream data) {
            // Every rewinder built here borrows buffers from the factory's single pool.
            return new RewindableStreamData(data, arrayPool);
        }
    }
}
