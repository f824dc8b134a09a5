package app.ui;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An Observer that is also a Disposable and holds extra resources that are disposed together with it.
 *
 * @param <T> the value type
 */
public abstract class ObserverBase<T> implements Observer<T>, Disposable {
  /**
   * Holds the upstream Disposable; onSubscribe sets it at most once.
   */
  public final AtomicReference<Disposable> current = new AtomicReference<>();
  public final DisposableGroup disposables = new DisposableGroup();

  /**
   * Adds a resource to this temporary-state holder.
   *
   * @param resource the resource to manage, not-null required
   * @throws NullPointerException if resource is null
   */
  public final void add(@NotNull Disposable resource) {
    ObjectHelper.requireNonNull(resource, "resource is null");
    disposables.add(resource);
  }

  @Override
  public final void onSubscribe(Disposable d) {
    // onStart runs only when setOnce accepts d. A repeated onSubscribe never reruns it.
    if (SubscribeOnceHelper.setOnce(current, d, getClass())) {
      onStart();
    }
  }

  /**
   * Called once the upstream Disposable has been set on this holder, override to perform initialization.
   */
  public void onStart() {}

  @Override
  public final void dispose() {
    // The extra resources are disposed only when disposeCurrent returns true, not on every dispose
    // call.
    if (DisposableHelper.dispose(current)) {
      disposables.dispose();
    }
  }

  @Override
  public final boolean isDisposed() {
    return DisposableHelper.isDisposed(current.get());
  }
}
