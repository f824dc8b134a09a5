/*
 * Each value reaching FilterObserver is tested against the predicate: passing values go
 * downstream, and the first failing value disposes the upstream and completes the downstream. The
 * observer also acts as the downstream's Disposable, forwarding dispose and isDisposed to the
 * upstream. A done flag blocks every signal after termination.
 */
package app.ui;


import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
/**
 * Relays source values while the given predicate holds and completes on the first value that fails it.
 *
 * @param <T> the source value type
 */
public final class FilterObservable2<T> extends AbstractObservable<T, T> {

    public final Predicate<? super T> predicate;

    public FilterObservable2(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new FilterObserver<T>(t, predicate));
    }

    public static final class FilterObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public FilterObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription once upstream is set, so only the first
            // Disposable is kept and the downstream is told only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            boolean b;

            try {
                // A throwing predicate disposes the upstream and routes the error through onError,
                // which sets done so later values are ignored; fatal errors are rethrown first.
                b = predicate.test(value);
            } catch (Throwable e) {Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            // Example: with predicate v < 3 and source 1, 2, 5, 1, downstream receives 1 and 2,
            // then completes at 5, and the trailing 1 is dropped by the done check.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
                return;
            }
                downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            // An error arriving after termination, for instance after a failing value completed
            // the stream, goes to RxJavaPlugins and not downstream.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        /**
         * Requires onSubscribe to have run first, because upstream is null until then.
         */
        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
