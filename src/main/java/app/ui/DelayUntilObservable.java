package app.ui;


import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
/**
 * Holds off the emission of items from the source ObservableSource until a second ObservableSource emits an item.
 *
 * @param <T> the value type
 */
public final class DelayUntilObservable<T, U> extends Observable<T> {
    public final ObservableSource<? extends T> source;

    public final ObservableSource<U> other;

    public DelayUntilObservable(ObservableSource<? extends T> source,
                                ObservableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(final Observer<? super T> t) {
        // The arbiter takes care of the concurrency issues arising from the two sources
        final SequentialDisposable arbiter = new SequentialDisposable();
        // Downstream receives the arbiter before other is subscribed, so it can dispose while
        // still waiting for the trigger.
        t.onSubscribe(arbiter);

        UntilObserver otherObserver = new UntilObserver(arbiter, t);
        other.subscribe(otherObserver);
    }

    public final class UntilObserver implements Observer<U> {
        public final Observer<? super T> downstream;

        public final SequentialDisposable upstreamDisposable;

        public boolean done;

        public UntilObserver(SequentialDisposable arbiter, Observer<? super T> t) {
            this.upstreamDisposable = arbiter;
            this.downstream = t;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // we need to subscribe only to the current
            this.upstreamDisposable.update(d);
        }

        /**
         * The first value from other counts as the trigger. After that, done makes later values
         * and completion from other no-ops.
         */
        @Override
        public void onNext(U u) {
            // we don't care about the actual value, the first emission unblocks the source
            onComplete();
        }

        /**
         * An error from other before the trigger fails downstream. After the trigger, downstream
         * belongs to source, so the error goes to RxJavaPlugins instead.
         */
        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        /**
         * Completing without any value also releases the source, so an empty other still lets it
         * through.
         */
        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            // done guarantees that source is subscribed at most once.
            source.subscribe(new UpstreamObserver());
        }

        public final class UpstreamObserver implements Observer<T> {

            /**
             * Moves the arbiter to the source's disposable, so disposing downstream now reaches
             * the source.
             */
            @Override
            public void onSubscribe(Disposable d) {
                // the other sequence takes care of cancellation now
                upstreamDisposable.update(d);
            }

            @Override
            public void onNext(T t) {
                // simply forward the values accordingly
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }
    }
}
