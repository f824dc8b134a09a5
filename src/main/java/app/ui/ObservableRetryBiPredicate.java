/*
 * Mirrors a source observable to a downstream observer and, whenever the source fails, asks a
 * predicate, given the running failure count and the error, whether to subscribe to the source
 * again. subscribeActual gives the downstream a single SequentialDisposable, then RetrySubscriber
 * resubscribes in drain. Each new upstream disposable replaces the previous one in that shared
 * container, so disposing downstream cancels whichever attempt is current and stops further
 * retries.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.SequentialDisposable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRetryBiPredicate<T> extends AbstractObservable<T, T> {
    public final ThrowingBiPredicate<? super Integer, ? super Throwable> predicate;

    public ObservableRetryBiPredicate(Observable<T> source, ThrowingBiPredicate<? super Integer, ? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SequentialDisposable sd = new SequentialDisposable();
        observer.onSubscribe(sd);

        RetrySubscriber<T> parent = new RetrySubscriber<>(observer, predicate, sd, source);
        parent.drain();
    }

    public static final class RetrySubscriber<T> extends AtomicInteger implements Observer<T> {

        public static final long serialVersionUID = -7098360935104053232L;
        public final Observer<? super T> downstream;

        public final SequentialDisposable sd;

        public final ObservableSource<? extends T> source;

        public final ThrowingBiPredicate<? super Integer, ? super Throwable> predicate;

        /**
         * Never reset, so it counts failures across every resubscription.
         */
        public int retryCount;

        public RetrySubscriber(Observer<? super T> downstream, ThrowingBiPredicate<? super Integer, ? super Throwable> predicate,
                        SequentialDisposable sd, ObservableSource<? extends T> source) {
            this.downstream = downstream;
            this.sd = sd;
            this.source = source;
            this.predicate = predicate;
        }

        public void drain() {
            // Work-in-progress counter: only the call that moves it from zero runs the loop. A
            // drain from onError raised while source.subscribe is still on the stack only bumps
            // the counter, and the running loop then resubscribes instead of recursing.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {

                    if (sd.isDisposed()) {
                        return;
                    }

                    source.subscribe(this);

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            sd.replace(d);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            boolean b;
            try {
                // Incremented before the test, so with the predicate (n, e) -> n < 3 the first two
                // errors resubscribe and the third reaches downstream.
                retryCount++;
                b = predicate.test(retryCount, e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A throwing predicate ends the stream with both the source error and the
                // predicate's own error.
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            if (!b) {
                downstream.onError(e);
                return;
            }
            drain();
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }
    }
}
