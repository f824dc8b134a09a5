/*
 * Holds back each upstream item until it is at least timeSpan old by the scheduler's clock, then
 * passes items on in arrival order as downstream demand allows. TakeLastTimedFlowable only wraps
 * its source and, per subscription, hands it a TakeLastTimedSubscriber carrying the settings. That
 * subscriber requests everything from upstream, queues each item as a timestamp and value pair,
 * and runs drain after every signal and every change in demand; no timer is scheduled. Its
 * AtomicInteger base counts pending drain requests so only one thread emits at a time.
 */
package app.ui;

import io.reactivex.FlowableSubscriber;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class TakeLastTimedFlowable<T> extends UpstreamOperator<T, T> {
    public final int bufferSize;
    public final boolean delayError;
    public final TimeScheduler scheduler;
    public final long timeSpan;
    public final TimeUnit timeUnit;

    public TakeLastTimedFlowable(FlowSource<T> source, long timeSpan, TimeUnit timeUnit, TimeScheduler scheduler, int bufferSize, boolean delayError) {
        super(source);
        this.timeSpan = timeSpan;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(DataSubscriber<? super T> s) {
        // Each subscription gets its own subscriber, queue and demand counter; the operator's
        // fields are shared read-only settings.
        this.source.subscribe(new TakeLastTimedSubscriber<>(s, this.timeSpan, this.timeUnit, this.scheduler, this.bufferSize, this.delayError));
    }

    /**
     * Extends AtomicInteger to use it as the work-in-progress counter for drain; its value is the
     * number of drain requests not yet handled.
     */
    public static final class TakeLastTimedSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, DataSubscription {
        public static final long serialVersionUID = -5677354903406201275L;
        public final DataSubscriber<? super T> downstream;
        public final boolean delayError;
        public volatile boolean cancelled;
        public volatile boolean done;
        public Throwable error;
        /**
         * Holds two entries per item, a Long timestamp then the value, which drain removes
         * together with two polls.
         */
        public final LinkedArrayQueue<Object> queue;
        /**
         * Demand from downstream, raised by request and lowered after each drain pass by the
         * number of items emitted.
         */
        public final AtomicLong requested = new AtomicLong();
        public final TimeScheduler scheduler;
        public final long timeSpan;
        public final TimeUnit timeUnit;
        public DataSubscription upstream;

        public TakeLastTimedSubscriber(DataSubscriber<? super T> actual, long timeSpan, TimeUnit timeUnit, TimeScheduler scheduler, int bufferSize, boolean delayError) {
            this.downstream = actual;
            this.timeSpan = timeSpan;
            this.timeUnit = timeUnit;
            this.scheduler = scheduler;
            this.queue = new LinkedArrayQueue<>(bufferSize);
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(DataSubscription s) {
            if (SubscriptionChecks.validateUpstream(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
                // Upstream is asked for unbounded items because release is governed by item age
                // and downstream demand, not by upstream flow.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // Each item is queued as a timestamp followed by the value.
            this.queue.offer(Long.valueOf(this.scheduler.now(this.timeUnit)), t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // The error is written before the volatile done flag, so a drain that sees done also
            // sees the error.
            this.error = t;
            this.done = true;
            drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionChecks.validateRequest(n)) {
                RequestCounter.add(this.requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                // Clears the queue only if no drain is running; otherwise the running drain sees
                // cancelled in checkTerminated and clears it there.
                if (getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        /**
         * Returns true when the drain loop must stop: after cancellation, or after sending onError
         * or onComplete. With delayError, queued items go out before the error; without it an
         * error drops the queue and is sent at once. Because drain passes empty as true while the
         * head item is still too new, a done stream terminates without waiting for those items.
         */
        public boolean checkTerminated(boolean d, boolean empty, DataSubscriber<? super T> a, boolean delayError) {
            if (this.cancelled) {
                this.queue.clear();
                return true;
            } else if (d) {
                if (delayError) {
                    if (!empty) {
                        return false;
                    }
                    Throwable e = this.error;
                    if (e != null) {
                        a.onError(e);
                    } else {
                        a.onComplete();
                    }
                    return true;
                }
                Throwable e2 = this.error;
                if (e2 != null) {
                    this.queue.clear();
                    a.onError(e2);
                    return true;
                } else if (!empty) {
                    return false;
                } else {
                    a.onComplete();
                    return true;
                }
            } else {
                return false;
            }
        }

        public void drain() {
            long r;
            boolean empty;
            // Only the thread that raises the counter from zero runs the loop; others just
            // increment it so the running thread makes another pass.
            if (getAndIncrement() == 0) {
                DataSubscriber<? super T> a = this.downstream;
                LinkedArrayQueue<Object> q = this.queue;
                boolean delayError = this.delayError;
                TimeUnit unit = this.timeUnit;
                TimeScheduler s = this.scheduler;
                long span = this.timeSpan;
                int missed = 1;
                do {
                    long requests = this.requested.get();
                    long e = 0;
                    while (true) {
                        r = 0;
                        // Emits no more than the demand read at the start of this pass.
                        if (e == requests) {
                            break;
                        }
                        boolean d = this.done;
                        Long ts = (Long) q.peek();
                        if (ts == null) {
                            empty = true;
                        } else {
                            empty = false;
                        }
                        long now = s.now(unit);
                        // Items newer than the time window are not emitted yet.
                        if (!empty && ts.longValue() > now - span) {
                            empty = true;
                        }
                        if (checkTerminated(d, empty, a, delayError)) {
                            return;
                        }
                        if (empty) {
                            break;
                        }
                        // The first poll discards the timestamp already read by peek; the second
                        // returns the value.
                        q.poll();
                        a.onNext((T) q.poll());
                        e++;
                    }
                    // r is always zero here, so demand is only reported as produced when at least
                    // one item was emitted.
                    if (e != r) {
                        RequestCounter.produced(this.requested, e);
                    }
                    // Subtracts the requests this pass accounted for; a nonzero result means
                    // signals arrived meanwhile and the loop runs again.
                    missed = addAndGet(-missed);
                } while (missed != 0);
            }
        }
    }
}
