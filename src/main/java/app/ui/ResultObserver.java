/*
 * Adapts a Single or Completable into a Single of Notification. Values, errors and completion all
 * reach the downstream through onSuccess, so errors never arrive through the downstream's onError.
 * Disposal is forwarded to the upstream disposable.
 */
package app.ui;


import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.Notification;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
@TypeMarker
public final class ResultObserver<T> implements SingleObserver<T>, CompletableObserver, EventObserver, Disposable {

    public final SingleObserver<? super Notification<T>> downstream;

    public Disposable upstream;

    public ResultObserver(SingleObserver<? super Notification<T>> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // DisposableHelper.validate accepts only the first subscription. A second one is disposed
        // and reported instead of replacing upstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(Notification.ofValue(t));
    }

    @Override
    public void onError(Throwable e) {
        downstream.onSuccess(Notification.ofError(e));
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public void onComplete() {
        downstream.onSuccess(Notification.ofComplete());
    }
}
