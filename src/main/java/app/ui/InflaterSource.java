package app.ui;

import okio.Okio;
import okio.SegmentPool;
import okio.Buffer;
import okio.Source;
import okio.Timeout;
import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.jetbrains.annotations.NotNull;

/**
 * A {@link Source} that inflates content read from a {@link BufferedSource}.
 *
 * <p>Closing this source ends the inflater and closes the underlying source.
 */
public final class InflaterSource implements Source {
  /**
   * Wraps a BufferedSource so that refillInput can hand the head segment's array to the inflater
   * directly.
   */
  public final @NotNull BufferedSource source;
  public final @NotNull Inflater inflater;

  // Bytes handed to the inflater that have not yet been skipped in the source.
  public int inputRemaining;
  public boolean closed;

  /** Creates a source that will inflate content from {@code source}. */
  public InflaterSource(@NotNull BufferedSource source, @NotNull Inflater inflater) {
    this.source = source;
    this.inflater = inflater;
  }

  /** Creates a source that will inflate content from a buffered view of {@code source}. */
  public InflaterSource(@NotNull Source source, @NotNull Inflater inflater) {
    this(Okio.buffer(source), inflater);
  }

  /**
   * Inflates some content from {@code source}, returning the number of inflated bytes written
   * to {@code sink}. If the inflater needs input, it will consume input from {@code source}
   * and may not produce inflated output. A return value of {@code 0} does not indicate that the
   * stream is exhausted.
   */
  public long inflateInto(@NotNull Buffer sink, long byteCount)
      throws IOException {
    if (byteCount < 0) {
      throw new IllegalArgumentException("byteCount < 0: " + byteCount);
    } else if (closed) {
      throw new IllegalStateException("closed");
    } else if (byteCount == 0) {
      return 0;
    }

    try {
      Segment tail = sink.writableSegment(1);

      // Caps the write at the room left in the tail segment's 8192-byte array, e.g. a limit of
      // 8000 allows 192 bytes.
      int bytesToRead = (int) Math.min(byteCount, 8192 - tail.limit);

      // Input must be released right after inflating, so the consumed compressed bytes are skipped
      // before the next refill hands the head segment over again.
      refillInput();
      int bytesInflated = inflater.inflate(tail.data, tail.limit, bytesToRead);
      releaseInput();

      if (bytesInflated > 0) {
        tail.limit += bytesInflated;
        // The sink's size is kept in step with the tail's limit.
        sink.setSize(sink.size() + (long) bytesInflated);
        return bytesInflated;
      }

      // An empty tail segment is unlinked and returned to the pool.
      if (tail.pos == tail.limit) {
        sink.head = tail.pop();
        SegmentPool.recycle(tail);
      }
      return 0;
    } catch (DataFormatException dfe) {
      throw new IOException(dfe);
    }
  }

  /**
   * When necessary, refills the inflater with compressed data from the source. Returns true if
   * the inflater needs input but the source is exhausted.
   */
  public boolean refillInput() throws IOException {
    if (!inflater.needsInput()) return false;

    // inflateInto ignores this result; read notices exhaustion through its loop condition.
    if (source.exhausted()) return true;

    Segment head = source.getBuffer().head;
    // The whole head segment is offered; releaseInput uses this count to work out how much was
    // taken.
    inputRemaining = head.limit - head.pos;
    inflater.setInput(
        head.data, head.pos, inputRemaining);

    return false;
  }

  /** Skips the source bytes that the inflater has consumed. */
  public void releaseInput() throws IOException {
    if (inputRemaining == 0) return;
    // With 100 bytes offered and 30 still held by the inflater, 70 are skipped and 30 stay
    // recorded.
    int consumed = inputRemaining - inflater.getRemaining();
    inputRemaining -= consumed;
    source.skip(consumed);
  }

  @Override public void close() throws IOException {
    // Repeated calls do nothing, so end() runs once.
    if (closed) return;
    inflater.end();
    closed = true;
    source.close();
  }

  @Override public long read(@NotNull Buffer sink, long byteCount) throws IOException {
    // A zero return can mean input was consumed with no output yet, so inflating is retried until
    // the source runs dry.
    do {
      long bytes = inflateInto(sink, byteCount);
      if (bytes > 0) {
        return bytes;
      }

      // A stream needing a dictionary is reported as ended, since none is ever supplied.
      if (inflater.finished() || inflater.needsDictionary()) return -1;
    } while (!source.exhausted());
    // The source ran out before the inflater reached the end of the compressed stream.
    throw new EOFException("source exhausted prematurely");
  }

  @Override public @NotNull Timeout timeout() {
    return source.timeout();
  }
}
