/*
 * Emits each upstream value wrapped in Timed together with the time since the previous value, or
 * since subscription for the first one. subscribeActual wraps the observer in
 * TimeIntervalSubscriber. That subscriber records a baseline in onSubscribe and reads the
 * scheduler clock in the chosen unit for each value. Error and completion pass through unchanged.
 */
package app.ui;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Timed;
import java.util.concurrent.TimeUnit;

/**
 * 监控每个值的时间间隔
 */
public final class TimeIntervalOperator<T> extends AbstractObservable<T, Timed<T>> {

    public final Scheduler scheduler;

    public final TimeUnit unit;

    public TimeIntervalOperator(ObservableSource<T> source, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer<? super Timed<T>> observer) {
        source.subscribe(new TimeIntervalSubscriber<>(observer, unit, scheduler));
    }

    public static final class TimeIntervalSubscriber<T> implements Observer<T>, Disposable {

        /**
         * Set once in onSubscribe; dispose and isDisposed forward to it.
         */
        public Disposable upstream;
        /**
         * The clock reading of the last value, or of subscription before any value arrives.
         */
        public long lastTime;
        public final Observer<? super Timed<T>> downstream;
        public final Scheduler scheduler;
        public final TimeUnit unit;

        public TimeIntervalSubscriber(Observer<? super Timed<T>> downstream, TimeUnit unit, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second subscription, so the baseline is taken only once.
            if (DisposableHelper.validate(upstream, disposable)) {
                this.upstream = disposable;
                // Starting the clock here makes the first interval count from subscription.
                lastTime = scheduler.now(unit);
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Subscribing at 100 ms with values at 130 and 180 gives intervals 30 and 50.
            long now = scheduler.now(unit);
            long last = lastTime;
            lastTime = now;

            downstream.onNext(new Timed<>(t, now - last, unit));
        }

        @Override
        public void onError(Throwable throwable) {
            // Passed on as is; no further Timed values follow.
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
