/*
 * Okio sink that throws away everything written to it. flush and close do nothing, and it reports
 * no timeout.
 */
package app.ui;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;
import androidx.annotation.NonNull;
import java.io.EOFException;

public final class NullSink implements Sink {
  @Override
  public void write(@NonNull Buffer source, long byteCount) throws EOFException {
    // Skipping consumes the bytes from the source; Okio throws EOFException if the buffer holds
    // fewer than byteCount bytes.
    source.skip(byteCount);
  }

  @Override
  public void flush() {
  }

  @Override
  @NonNull
  public Timeout timeout() {
    return Timeout.NONE;
  }

  @Override
  public void close() {
  }
}
