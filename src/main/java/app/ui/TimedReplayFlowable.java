/*
 * Flowable operator that subscribes to its source through a TimedReplaySubscriber. The subscriber
 * requests everything, stores each item with its scheduler timestamp, and trims the buffer on
 * every arrival, emitting nothing while the source runs. On termination it trims once more against
 * the current time. drain then replays what survived, honoring downstream requests, and finishes
 * with the completion or error signal.
 */
package app.ui;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Buffers the items received within the last {@code time} (at most {@code maxSize} of them)
 * and emits them once the source terminates.
 */
public final class TimedReplayFlowable<T> extends Flowable<T> {
    public final Flowable<T> source;
    public final long maxSize;
    public final long time;
    public final boolean delayError;
    public final int bufferSize;
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public TimedReplayFlowable(Flowable<T> source, long maxSize, long time, TimeUnit unit, Scheduler scheduler, int bufferSize, boolean delayError) {
        this.source = source;
        this.maxSize = maxSize;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new TimedReplaySubscriber<T>(s, maxSize, time, unit, scheduler, bufferSize, delayError));
    }

    /**
     * The AtomicInteger value is the drain work-in-progress counter. Only the caller that moves it
     * up from 0 runs the drain loop; any other caller just increments it and returns.
     */
    public static final class TimedReplaySubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

        public static final long serialVersionUID = -5677354903406201275L;

        public final Subscriber<? super T> actual;
        public final long maxSize;
        public final long time;
        public final TimeUnit unit;
        public final Scheduler scheduler;
        /**
         * Holds timestamps and values in alternating slots. Each onNext pair is read back with two
         * polls, timestamp first.
         */
        public final TimedQueue<Object> queue;
        public final boolean delayError;

        public final AtomicLong requested = new AtomicLong();
        public Subscription upstream;
        /**
         * Set before done is written; the volatile write to done makes it visible to the draining
         * thread.
         */
        public Throwable error;
        public volatile boolean cancelled;
        public volatile boolean done;

        public TimedReplaySubscriber(Subscriber<? super T> actual,
                                     long maxSize,
                                     long time,
                                     TimeUnit unit,
                                     Scheduler scheduler,
                                     int bufferSize,
                                     boolean delayError) {
            this.actual = actual;
            this.maxSize = maxSize;
            this.time = time;
            this.unit = unit;
            this.scheduler = scheduler;
            this.queue = new TimedQueue<Object>(bufferSize);
            this.delayError = delayError;
        }

        /**
         * d means the buffer is empty. Cancellation always stops and clears the buffer. With
         * delayError, termination waits until the buffer is empty and then emits the stored error
         * or completion. Without it, a stored error discards the buffer and is emitted at once.
         */
        public boolean checkTerminated(boolean d, Subscriber<? super T> a, boolean delayError) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (delayError) {
                if (d) {
                    Throwable e = error;
                    if (e != null) {
                        a.onError(e);
                    } else {
                        a.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable e = error;
                if (e != null) {
                    queue.clear();
                    a.onError(e);
                    return true;
                }
                if (d) {
                    a.onComplete();
                    return true;
                }
            }

            return false;
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            Subscriber<? super T> a = actual;
            TimedQueue<Object> q = queue;
            boolean delayError = this.delayError;

            for (; ; ) {

                // Nothing is emitted while the source is still running; drain calls made before
                // then only use up their missed counts.
                if (done) {
                    if (checkTerminated(q.isEmpty(), a, delayError)) {
                        return;
                    }

                    long r = requested.get();
                    long e = 0L;

                    for (; ; ) {

                        if (checkTerminated(q.peek() == null, a, delayError)) {
                            return;
                        }

                        // The emitted count has reached the requested amount. It is subtracted
                        // from requested, and the next request call drains again.
                        if (r == e) {
                            if (e != 0L) {
                                BackpressureHelper.produced(requested, e);
                            }
                            break;
                        }

                        // The first poll discards the timestamp and the second yields the value.
                        q.poll();
                        @SuppressWarnings("unchecked") T v = (T) q.poll();

                        a.onNext(v);

                        e++;
                    }
                }

                // Drain calls that arrived during this pass keep the counter above zero, so the
                // loop runs again instead of missing them.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Drops the oldest pairs while the oldest is older than the window or more than maxSize
         * pairs are held. A maxSize of Long.MAX_VALUE turns the size limit off.
         */
        public void trimBuffer(long now, TimedQueue<Object> q) {
            long timeLimit = time;
            long sizeLimit = maxSize;
            boolean unbounded = sizeLimit == Long.MAX_VALUE;
            while (!q.isEmpty()) {
                // Example with time 5 and now 12: a pair stamped 6 is removed because 6 < 7, and a
                // pair stamped 8 stops the loop. With maxSize 2, a third pair makes size 6, and
                // 6>>1 = 3 > 2, so the oldest pair is dropped.
                if (((Long) q.peek()).longValue() < now - timeLimit
                        || (!unbounded && (q.size() >> 1) > sizeLimit)) {
                    q.poll();
                    q.poll();
                } else {
                    break;
                }
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.actual.onSubscribe(this);
                // The source is requested without bound because everything must be buffered until
                // termination; downstream demand limits only the replay.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                this.cancelled = true;

                upstream.cancel();

                // Clears the buffer only when no drain is running. A running drain sees cancelled
                // in checkTerminated and clears the buffer there.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public void onComplete() {
            // Trimming against the completion time drops items that have left the window since
            // they arrived, before replay begins.
            trimBuffer(scheduler.now(unit), queue);
            done = true;
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // Without delayError, checkTerminated discards the buffer on error anyway, so the trim
            // is skipped.
            if (delayError) {
                trimBuffer(scheduler.now(unit), queue);
            }
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onNext(T t) {
            TimedQueue<Object> q = queue;

            long now = scheduler.now(unit);
            // Each item is tagged with the scheduler's clock in the same unit as time, so
            // trimBuffer can compare the two directly.
            q.offer(now, t);

            trimBuffer(now, q);
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }
    }
}
