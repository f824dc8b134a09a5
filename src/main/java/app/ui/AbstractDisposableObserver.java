/*
 * Base observer that holds its upstream subscription in an atomic slot and keeps a list of extra
 * disposables, so that one dispose call releases both. onSubscribe accepts the subscription
 * through OnceHelper.setOnce and calls onStart only when that returns true. isDisposed looks only
 * at the upstream slot.
 */
package app.ui;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractDisposableObserver<T> implements AX0<T>, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final ResourceList resources = new ResourceList();

    public final void addResource(@NotNull Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "resource is null");
        this.resources.add(disposable);
    }

    public void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(this.upstream.get());
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        if (OnceHelper.setOnce(this.upstream, disposable, getClass())) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        // DisposableHelper.dispose returns true only for the call that actually disposes the
        // upstream, so the added resources are released at most once, even when dispose is called
        // repeatedly.
        if (DisposableHelper.dispose(this.upstream)) {
            this.resources.dispose();
        }
    }
}
