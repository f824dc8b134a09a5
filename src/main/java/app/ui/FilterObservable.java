/*
 * Relays values from an upstream source, dropping each value for which the predicate returns true
 * until the first value that fails it. From that value on, every value passes through without
 * being tested. FilterObserver sits between upstream and the downstream observer and hands itself
 * downstream as the Disposable. Errors and completion pass through unchanged, while a predicate
 * that throws disposes upstream and ends the stream with onError.
 */
package app.ui;


import io.reactivex.functions.Predicate;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
/**
 * Skips upstream values while the predicate holds, then relays every value.
 * @param <T> the value type
 */
public final class FilterObservable<T> extends AbstractObservable<T, T> {
    public final Predicate<? super T> predicate;

    public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> implements Observer<T>, Disposable
    {
        public final Observer<? super T> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;
        /**
         * Set once the predicate first returns false; it marks the end of the skipping phase, not
         * the end of the stream.
         */
        public boolean done;
        public FilterObserver(Observer<? super T> observer, Predicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }
        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; a second one is disposed and reported as
            // a protocol violation, and downstream is not notified again.
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (done) {
                downstream.onNext(value);
                return;
            }

            boolean b;

            try {
                b = predicate.test(value);
            } catch (Throwable ex) {
                // Fatal errors are rethrown here; any other exception cancels upstream before
                // being reported, so upstream is told to stop before downstream sees the error.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                downstream.onError(ex);
                return;
            }

            // Example: for values 1, 2, 5, 3 with predicate x < 3, 1 and 2 are dropped, 5 is
            // emitted and sets done, and 3 is emitted without being tested.
            if (!b) {
                done = true;
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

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
