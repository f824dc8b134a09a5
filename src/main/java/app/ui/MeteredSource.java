/*
 * Wraps a SourceProvider and records how its sources are read. Each read through a source returned
 * by source() reports its position and result to recordRead. recordRead adds the result to
 * bytesRead, counts the call, adds the distance from the previous position to seekDistance and
 * widens the min/max position range. All sources opened from one instance update the same
 * counters. timeout() is passed straight to the upstream provider.
 */
package app.ui;

import okio.Source;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class MeteredSource implements SourceProvider {

    public final SourceProvider upstream;
    public long lastPosition;
    public long minPosition;
    public long maxPosition;
    public long seekDistance;
    public long bytesRead;
    public long readCount;

    public MeteredSource(@NotNull SourceProvider realSourceProvider) {
        Intrinsics.checkNotNullParameter(realSourceProvider, "realSourceProvider");
        this.upstream = realSourceProvider;
        // -1 marks that no read has happened yet; recordRead checks lastPosition for -1 to seed
        // min and max from the first position instead of comparing against -1.
        this.lastPosition = -1L;
        this.minPosition = -1L;
        this.maxPosition = -1L;
    }

    public static final void onRead(MeteredSource metered, long position, long result) {
        metered.recordRead(position, result);
    }

    /**
     * Spread between the lowest and highest positions read; 0 before any read, since both start at
     * -1, and 0 after a single read.
     */
    public final long getRange() {
        return this.maxPosition - this.minPosition;
    }

    public final void setSeekDistance(long value) {
        this.seekDistance = value;
    }

    public final long getSeekDistance() {
        return this.seekDistance;
    }

    public final long getBytesRead() {
        return this.bytesRead;
    }

    public final long getReadCount() {
        return this.readCount;
    }

    public final void setBytesRead(long value) {
        this.bytesRead = value;
    }

    public final void setReadCount(long value) {
        this.readCount = value;
    }

    public final void recordRead(long position, long bytesRead) {
        this.bytesRead += bytesRead;
        readCount++;
        if (this.lastPosition != -1L) {
            // Example: reads at 100, then 40, then 300 give seekDistance 60 + 260 = 320, min 40
            // and max 300.
            seekDistance += Math.abs(position - this.lastPosition);
            minPosition = LongBounds.coerceAtMost(this.minPosition, position);
            maxPosition = LongBounds.coerceAtLeast(this.maxPosition, position);
        } else {
            minPosition = position;
            maxPosition = position;
        }

        this.lastPosition = position;
    }

    @Override
    @NotNull
    public Source source() throws FileNotFoundException {
        // The upstream source is opened once per call, and closing the returned wrapper closes it.
        Source source = this.upstream.source();
        return new Source() {
            @Override
            public long read(@NotNull ReadBuffer sink, long position, long byteCount) throws IOException {
                Intrinsics.checkNotNullParameter(sink, "sink");
                // If the upstream read throws, nothing is recorded, because onRead runs only after
                // it returns.
                long result = source.read(sink, position, byteCount);
                MeteredSource.onRead(MeteredSource.this, position, result);
                return result;
            }

            @NotNull
            @Override
            public BufferedSource buffer() {
                // The buffer wraps this wrapper rather than the upstream source, so buffered reads
                // still pass through read and are counted.
                return Source.DefaultImpls.buffer(this);
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        };
    }

    @Override
    @NotNull
    public BufferedSource timeout() throws FileNotFoundException {
        return this.upstream.timeout();
    }
}
