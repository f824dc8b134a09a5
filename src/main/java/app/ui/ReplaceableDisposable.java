/*
 * Wraps one Disposable in an AtomicReference so it can be swapped or disposed from any thread.
 * Once disposed, the reference holds the DisposableHelper.DISPOSED marker, which isDisposed tests.
 */
package app.ui;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.disposables.Disposable;
import androidx.annotation.Nullable;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplaceableDisposable implements Disposable {
  public final AtomicReference<Disposable> resource;

  public ReplaceableDisposable(@Nullable Disposable disposable) {
    resource = new AtomicReference<>(disposable);
  }

  @Nullable
  public Disposable getDisposable() {
    Disposable inner = resource.get();
    // The internal DISPOSED marker is never handed out; callers get an empty disposable instead.
    if (inner == DisposableHelper.DISPOSED) {
      return DisposableFactory.empty();
    } else {
      return inner;
    }
  }

  @Override
  public boolean isDisposed() {
    return DisposableHelper.isDisposed(resource.get());
  }

  public ReplaceableDisposable() {
    resource = new AtomicReference<>();
  }

  public boolean replace(@Nullable Disposable disposable) {
    return DisposableHelper.OooO0oo(resource, disposable);
  }

  public boolean replaceIfNotDisposed(@Nullable Disposable disposable) {
    return DisposableHelper.OooOOo0(resource, disposable);
  }

  @Override
  public void dispose() {
    // Atomically swaps in the DISPOSED marker and disposes the Disposable that was held, if any.
    DisposableHelper.dispose(resource);
  }
}
