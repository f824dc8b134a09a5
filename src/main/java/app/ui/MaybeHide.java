/*
 * Hides a source's identity behind a relay. Each subscriber gets a fresh WrappingObserver that
 * forwards success, error and completion unchanged and presents itself, not the upstream, as the
 * disposable. Disposal and its status are delegated to the upstream disposable received in
 * onSubscribe.
 */
package app.ui;


import io.reactivex.MaybeSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
public final class MaybeHide<T> extends MaybeWithUpstream<T, T> {
    public MaybeHide(MaybeSource<T> observableSource) {
        super(observableSource);
    }

    @Override
    public void subscribeActual(CompletableObserver<? super T> completableObserver) {
        // One wrapper per subscription; no state is shared between subscribers.
        this.source.subscribe(new WrappingObserver<>(completableObserver));
    }

    public static final class WrappingObserver<T> implements CompletableObserver<T>, Disposable {
        public final CompletableObserver<? super T> downstream;
        public Disposable upstream;

        public WrappingObserver(CompletableObserver<? super T> completableObserver) {
            this.downstream = completableObserver;
        }

        @Override
        public boolean isDisposed() {
            // Requires onSubscribe to have run, since upstream is only assigned there.
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second upstream and disposes it, so the first assignment holds.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            // Keeps the DISPOSED marker afterwards, so isDisposed reports true.
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }
    }
}
