/*
 * Holds one upstream Disposable for a Completable subscription so it can be disposed from outside.
 * onSubscribe and replace set the slot once through DisposableHelper.setOnce; completion or error
 * mark it DISPOSED, and errors go to RxJavaPlugins wrapped in OnErrorNotImplementedException.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Disposer {
    public static final long serialVersionUID = -7545121636549663526L;

    @Override
    public void onSubscribe(Disposable d) {
        replace(d);
    }

    @Override
    public void onComplete() {
        // lazySet of DISPOSED makes isDisposed report true after a terminal signal without calling
        // dispose on the finished upstream.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void replace(Disposable next) {
        DisposableHelper.setOnce(this, next);
    }

    @Override
    public boolean isTrackingDisabled() {
        return false;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
