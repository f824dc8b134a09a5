/*
 * Passes a completable's events through a wrapper observer that downstream receives as its
 * disposable. onSubscribe stores the upstream disposable once it passes validation, and completion
 * and errors are forwarded unchanged. Disposing disposes the upstream and then sets the field to
 * DisposableHelper.DISPOSED.
 */
package app.ui;


import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
public final class ObservableWrapper extends CompletableBase {
    public final CompletableSource source;

    public ObservableWrapper(CompletableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new ObservableWrapper.DisposableObserver(observer));
    }

    public static final class DisposableObserver implements CompletableObserver, Disposable {
        public final CompletableObserver downstream;
        public Disposable disposable;

        public DisposableObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public boolean isDisposed() {
            // disposable is set only in onSubscribe, so isDisposed and dispose must not be called
            // before the upstream has subscribed.
            return this.disposable.isDisposed();
        }

        @Override
        public void dispose() {
            this.disposable.dispose();
            this.disposable = DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            // Downstream sees onSubscribe only when validate accepts the new upstream against the
            // stored one.
            if (DisposableHelper.validate(disposable, upstream)) {
                this.disposable = upstream;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
