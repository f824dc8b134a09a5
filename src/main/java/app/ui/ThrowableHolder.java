package app.ui;

import io.reactivex.exceptions.Exceptions;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wrapper for throwable cause info
 */
public final class ThrowableHolder extends AtomicReference<Throwable> {

  public static final long SERIAL_VERSION_ID = 3949248817947090603L;

  public boolean setCause(Throwable cause) {
    return Exceptions.addThrowable(this, cause);
  }

  /**
   * True only when the held value is the TERMINATED marker, not merely when it is non-null.
   */
  public boolean isCancelled() {
    return get() == Exceptions.TERMINATED;
  }

  public Throwable getCause() {
    return Exceptions.terminate(this);
  }
}
