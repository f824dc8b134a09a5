/*
 * Passes each upstream item to the downstream observer only after it is at least duration old on
 * the scheduler clock, then sends completion or error. subscribeActual wraps the downstream in
 * TakeLastTimedObserver. Its onNext stamps each item with scheduler.now and queues the stamp and
 * the item as two entries. Every upstream signal then calls drain, which runs on one thread at a
 * time and emits whatever has matured.
 */
package app.ui;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableTakeLastTimed<T> extends AbstractObservable<T, T> {
    public final long duration;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;
    public final int capacity;
    public final boolean delayError;

    public ObservableTakeLastTimed(ObservableSource<T> source, long duration, TimeUnit unit, Scheduler scheduler, int capacity, boolean delayError) {
        super(source);
        this.duration = duration;
        this.timeUnit = unit;
        this.scheduler = scheduler;
        this.capacity = capacity;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(new TakeLastTimedObserver<>(s, duration, timeUnit, scheduler, capacity, delayError));
    }

    /**
     * The inherited integer counts pending drain requests. Only the caller that moves it up from
     * zero runs the drain loop. Any other caller just increments it, so the running loop goes
     * round again.
     */
    public static final class TakeLastTimedObserver<T> extends AtomicInteger implements Observer<T>, Disposable {

        public static final long serialVersionUID = -5677354903406201275L;

        public final Observer<? super T> downstream;

        public final long duration;

        public final TimeUnit timeUnit;

        public final Scheduler scheduler;

        // Holds timestamp/value pairs in arrival order.
        public final ArrayQueue<Object> queue;

        public final boolean delayError;

        public Disposable upstream;

        public volatile boolean disposed;

        public volatile boolean done;

        /**
         * error is written before the volatile done flag. A drain that reads done as true is
         * therefore guaranteed to see the error.
         */
        public Throwable error;

        public TakeLastTimedObserver(Observer<? super T> downstream, long duration, TimeUnit unit, Scheduler scheduler, int capacity, boolean delayError) {
            this.downstream = downstream;
            this.duration = duration;
            this.timeUnit = unit;
            this.scheduler = scheduler;
            this.queue = new ArrayQueue<>(capacity);
            this.delayError = delayError;
        }

        // Emits queued values once they are older than the time window.
        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            // missed records how many requests this pass covers. It is subtracted from the counter
            // when the loop has nothing left to emit.
            int missed = 1;
            Observer<? super T> actual = downstream;
            ArrayQueue<Object> q = queue;
            boolean delayError = this.delayError;
            TimeUnit unit = timeUnit;
            Scheduler sched = scheduler;
            long duration = this.duration;

            for (;;) {

                if (disposed) {
                    q.clear();
                    return;
                }

                boolean d = done;
                Long ts = (Long)q.peek();
                boolean empty = ts == null;
                long now = sched.now(unit);

                if (!empty) {
                    // An item counts as not yet due while its stamp is newer than now minus
                    // duration. With duration 5 and now 100, a stamp of 96 is greater than 95 and
                    // waits. A stamp of 95 is not greater and is emitted.
                    empty = ts > now - duration;
                }

                if (d) {
                    // With delayError, the terminal signal goes out as soon as no queued item is
                    // due. Any younger items still queued are not emitted.
                    if (delayError) {
                        if (empty) {
                            Throwable e = error;
                            if (e != null) {
                                actual.onError(e);
                            } else {
                                actual.onComplete();
                            }
                            return;
                        }
                    } else {
                        // Without delayError, an error clears the queue and is sent at once.
                        // Completion still waits until no due item remains.
                        Throwable e = error;
                        if (e != null) {
                            q.clear();
                            actual.onError(e);
                            return;
                        }
                        else if (empty) {
                            actual.onComplete();
                            return;
                        }
                    }
                }

                if (empty) {
                    // If other signals arrived during this pass, the result is non-zero and the
                    // loop checks the queue again. Otherwise the drain ends with the counter back
                    // at zero.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    // Skip the timestamp, then emit its value.
                    q.poll();
                    actual.onNext((T)q.poll());

                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                upstream.dispose();
                // If no drain is running, the queue is cleared here. Otherwise the running loop
                // sees disposed and clears it. The increment is never undone, so no later drain
                // can start.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onNext(T t) {
            // The stamp comes from the same scheduler and unit that drain uses, so item ages and
            // the current time are compared on one clock.
            queue.offer(scheduler.now(timeUnit), t);
            drain();
        }
    }
}
