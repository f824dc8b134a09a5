/*
 * Collects errors in an AtomicReference through RxJava's ExceptionHelper. setCause adds a
 * throwable, and getCause swaps in the terminal marker and returns what was gathered, after which
 * isCancelled reports true.
 */
package app.ui;

import io.reactivex.internal.util.ExceptionHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wrapper for throwable cause info
 */
public final class ThrowableHolder extends AtomicReference<Throwable> {

  public static final long SERIAL_VERSION_ID = 3949248817947090603L;

  public boolean setCause(Throwable cause) {
    return ExceptionHelper.addThrowable(this, cause);
  }

  public boolean isCancelled() {
    return get() == ExceptionHelper.TERMINATED;
  }

  public Throwable getCause() {
    return ExceptionHelper.terminate(this);
  }
}
