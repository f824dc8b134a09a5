/*
 * Emits the latest source item once per period on the given scheduler, dropping earlier items
 * between ticks and skipping ticks where nothing new arrived. The sampling observer keeps the
 * newest item in its own AtomicReference, and a periodic timer started in onSubscribe calls run,
 * which takes and clears it. Output goes through a SerializedObserver because ticks and source
 * signals can come from different threads. With emitLast, completion also flushes the pending
 * item, and a counter stops that flush and a running tick from completing the downstream twice.
 */
package app.ui;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.SerializedObserver;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SampleTimedObservable<T> extends Observable<T> {
    public final Observable<T> source;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean emitLast;

    public SampleTimedObservable(Observable<T> source, long period, TimeUnit unit, Scheduler scheduler, boolean emitLast) {
        this.source = source;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        // Serializing keeps timer-thread onNext calls and source-thread terminal calls from
        // overlapping downstream.
        SerializedObserver<T> serial = new SerializedObserver<>(s);
        if (emitLast) {
            source.subscribe(new SampleTimedEmitLast<>(serial, period, unit, scheduler));
        } else {
            source.subscribe(new SampleTimedNoLast<>(serial, period, unit, scheduler));
        }
    }

    public abstract static class SampleTimedObserver<T> extends AtomicReference<T>
            implements Observer<T>, Disposable, Runnable {

        public static final long serialVersionUID = -3517602651313910099L;

        public final Observer<? super T> downstream;
        public final long period;
        public final TimeUnit unit;
        public final Scheduler scheduler;

        public final AtomicReference<Disposable> timer = new AtomicReference<>();

        public Disposable upstream;

        public SampleTimedObserver(Observer<? super T> actual, long period, TimeUnit unit, Scheduler scheduler) {
            this.downstream = actual;
            this.period = period;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
                // The first tick comes one period after subscription, then every period; the timer
                // is held apart from upstream so cancelTimer can stop it alone.
                DisposableHelper.replace(timer, scheduler.schedulePeriodicallyDirect(this, period, period, unit));
            }
        }

        @Override
        public void onNext(T t) {
            // Only the newest value is kept: for a, b, c within one period, the next tick emits c
            // alone.
            lazySet(t);
        }

        @Override
        public void onError(Throwable t) {
            // The timer stops before the error goes out; a pending sample is dropped even with
            // emitLast.
            cancelTimer();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            cancelTimer();
            complete();
        }

        public void cancelTimer() {
            DisposableHelper.dispose(timer);
        }

        @Override
        public void dispose() {
            cancelTimer();
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        public void emit() {
            // getAndSet(null) clears the slot so a value is emitted once; an empty slot means
            // nothing new and the tick emits nothing.
            T value = getAndSet(null);
            if (value != null) {
                downstream.onNext(value);
            }
        }

        public abstract void complete();
    }

    public static final class SampleTimedNoLast<T> extends SampleTimedObserver<T> {
        public static final long serialVersionUID = -7139995637533111443L;

        public SampleTimedNoLast(Observer<? super T> actual, long period, TimeUnit unit, Scheduler scheduler) {
            super(actual, period, unit, scheduler);
        }

        @Override
        public void complete() {
            // Without emitLast, completion drops any value still waiting for a tick.
            downstream.onComplete();
        }

        @Override
        public void run() {
            emit();
        }
    }

    public static final class SampleTimedEmitLast<T> extends SampleTimedObserver<T> {

        public static final long serialVersionUID = -7139995637533111443L;

        /**
         * Starts at 1 for the pending completion; a tick raises it to 2 while emitting, and
         * whichever of complete or run brings it to 0 sends onComplete.
         */
        public final AtomicInteger wip = new AtomicInteger(1);

        public SampleTimedEmitLast(Observer<? super T> actual, long period, TimeUnit unit, Scheduler scheduler) {
            super(actual, period, unit, scheduler);
        }

        @Override
        public void complete() {
            emit();
            if (wip.decrementAndGet() == 0) {
                downstream.onComplete();
            }
        }

        @Override
        public void run() {
            // A tick emits only on the step from 1 to 2; if complete already ran, the count is 0,
            // incrementing gives 1 and the tick does nothing.
            if (wip.incrementAndGet() == 2) {
                emit();
                if (wip.decrementAndGet() == 0) {
                    downstream.onComplete();
                }
            }
        }
    }
}
