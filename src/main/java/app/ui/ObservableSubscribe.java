/*
 * Runs a completable source first and then switches to an observable source. One observer first
 * subscribes to the completable. When it completes, the same observer subscribes itself to the
 * second source, whose items, errors and completion go straight downstream. An error from the
 * completable ends the stream without touching the second source. The observer is itself an
 * AtomicReference to the current upstream disposable, so dispose acts on whichever stage is
 * active.
 */
package app.ui;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSubscribe<R> extends ObservableBase<R> {
    public final CompletableSource source;
    public final ObservableSource<? extends R> mapper;

    public ObservableSubscribe(CompletableSource source, ObservableSource<? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        ObservableSubscribe.SubscribeObserver<R> parent = new ObservableSubscribe.SubscribeObserver<>(observer, this.mapper);
        // Downstream gets onSubscribe before the completable is subscribed, so it can dispose
        // before any work starts.
        observer.onSubscribe(parent);
        this.source.subscribe(parent);
    }

    public static final class SubscribeObserver<R> extends AtomicReference<Disposable> implements Observer<R>, CompletableObserver, Disposable {
        public static final long serialVersionUID = -8948264376121066672L;
        public final Observer<? super R> downstream;
        public ObservableSource<? extends R> mapper;

        public SubscribeObserver(Observer<? super R> downstream, ObservableSource<? extends R> mapper) {
            this.mapper = mapper;
            this.downstream = downstream;
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable)this.get());
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            DisposableHelper.replaceDisposable(this, disposable);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onComplete() {
            // mapper doubles as the stage flag: non-null means the completable just finished. It
            // is cleared before subscribing, so the second stage's own onComplete sees null and
            // goes downstream.
            ObservableSource<? extends R> next = this.mapper;
            if (next == null) {
                this.downstream.onComplete();
            } else {
                this.mapper = null;
                next.subscribe(this);
            }

        }

        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public void onNext(R value) {
            this.downstream.onNext(value);
        }
    }
}
