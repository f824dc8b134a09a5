/*
 * Emits consecutive Long values from start up to, but not including, start + count, and honors
 * Reactive Streams backpressure. subscribeActual gives the subscriber one of two subscriptions
 * that share RangeSubscriptionBase. The base class keeps the next value, the exclusive end, a
 * cancel flag and, through its inherited atomic long, the count of items requested but not yet
 * delivered. Only the request call that raises that count from zero runs an emission loop:
 * fastPath for unbounded demand, slowPath otherwise. Fused consumers can instead pull values
 * synchronously through poll.
 */
package app.ui;


import io.reactivex.internal.subscriptions.BasicQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import org.reactivestreams.Subscriber;
import androidx.annotation.Nullable;
/**
 * A Flowable that emits a sequence of Longs within a specified range.
 */
public final class LongRangeFlowable extends Flowable<Long> {

    public final long start;

    public final long end;

    /**
     * Constructs an instance with the given start value and count.
     *
     * @param start the start value of the range
     * @param count the number of values to emit
     */
    public LongRangeFlowable(long start, long count) {
        this.start = start;
        // the logic here has defined-behavior over numeric overflows
        this.end = start + count;
    }

    @Override
    public void subscribeActual(Subscriber<? super Long> s) {
        // A conditional subscriber can reject an item through tryOnNext, so it gets a subscription
        // that does not charge rejected items against the requested count.
        if (s instanceof ConditionalSubscriber) {
            ConditionalSubscriber<? super Long> cs = (ConditionalSubscriber<? super Long>) s;
            s.onSubscribe(new ConditionalRangeSubscription(cs, start, end));
        } else {
            s.onSubscribe(new RangeSubscription(s, start, end));
        }
    }

    public abstract static class RangeSubscriptionBase extends BasicQueueSubscription<Long> {

        public static final long serialVersionUID = -2252972430506210021L;
        public final long         end;
        /**
         * Next value to hand out. poll advances it, and slowPath saves it whenever it pauses, so
         * the next drain resumes from there.
         */
        public long               index;
        /**
         * Volatile so a cancel from another thread stops the emission loops, which check it before
         * every item and before completing.
         */
        public volatile boolean   cancelled;

        public RangeSubscriptionBase(long index, long end) {
            this.index = index;
            this.end = end;
        }

        @Override
        public final int requestFusion(int mode) {
            // Grants only synchronous fusion (bit value 1) and declines asynchronous: a request
            // for ANY, 3, returns 1, and a request for ASYNC, 2, returns 0.
            return mode & 1;
        }

        @Nullable
        @Override
        public final Long poll() {
            // In fused mode a null return tells the consumer the range is exhausted; otherwise the
            // current value is returned and index moves past it.
            long i = index;
            if (i == end) {
                return null;
            }
            index = i + 1;
            return i;
        }

        @Override
        public final boolean isEmpty() {
            return index == end;
        }

        @Override
        public final void clear() {
            index = end;
        }

        @Override
        public final void cancel() {
            cancelled = true;
        }

        @Override
        public final void request(long n) {
            // validate rejects n <= 0. BackpressureHelper.add caps the total at Long.MAX_VALUE and
            // returns the previous count. Only a caller that found it zero starts draining;
            // concurrent calls just add to the count that the running loop rereads.
            if (SubscriptionHelper.validate(n)) {
                if (BackpressureHelper.add(this, n) == 0L) {
                    // An unbounded first request skips per-item accounting entirely.
                    if (n == Long.MAX_VALUE) {
                        fastPath();
                    } else {
                        slowPath(n);
                    }
                }
            }
        }

        public abstract void fastPath();

        public abstract void slowPath(long r);

    }

    public static final class RangeSubscription extends RangeSubscriptionBase {

        public static final long serialVersionUID3 = 2587302975077663557L;

        public final Subscriber<? super Long>    downstream;

        public RangeSubscription(Subscriber<? super Long> actual, long index, long end) {
            super(index, end);
            this.downstream = actual;
        }

        @Override
        public void fastPath() {
            long e = end;
            Subscriber<? super Long> a = downstream;

            for (long i = index; i != e; i++) {
                if (cancelled) {
                    return;
                }

                a.onNext(i);
            }

            if (cancelled) {
                return;
            }

            a.onComplete();
        }

        @Override
        public void slowPath(long r) {
            long f = end;
            long e = 0L;
            long i = index;
            Subscriber<? super Long> a = downstream;

            for (; ; ) {

                // e counts the values delivered this round against the budget r. For range 5..10
                // and request(3), the values 5, 6 and 7 go out and e = 3.
                while (e != r && i != f) {
                    if (cancelled) {
                        return;
                    }

                    a.onNext(i);

                    e++;
                    i++;
                }

                if (i == f) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }

                // Reread the count: if request(2) arrived meanwhile it is 5, so e != r and the
                // loop continues with 8 and 9 without resetting e.
                r = get();
                if (e == r) {
                    // Store the position before giving back the delivered amount, because once the
                    // count drops to zero another request may start a new drain that reads index.
                    index = i;
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    e = 0L;
                }
            }
        }

    }

    public static final class ConditionalRangeSubscription extends RangeSubscriptionBase {

        public static final long serialVersionUID2 = 2587302975077663557L;

        public final ConditionalSubscriber<? super Long>    downstream;

        public ConditionalRangeSubscription(ConditionalSubscriber<? super Long> actual, long index, long end) {
            super(index, end);
            this.downstream = actual;
        }

        @Override
        public void fastPath() {
            long e = end;
            ConditionalSubscriber<? super Long> a = downstream;

            for (long i = index; i != e; i++) {
                if (cancelled) {
                    return;
                }

                a.tryOnNext(i);
            }

            if (cancelled) {
                return;
            }

            a.onComplete();
        }

        @Override
        public void slowPath(long r) {
            long f = end;
            long e = 0L;
            long i = index;
            ConditionalSubscriber<? super Long> a = downstream;

            for (; ; ) {

                while (e != r && i != f) {
                    if (cancelled) {
                        return;
                    }

                    // A rejected value is skipped without using up demand, so the next value is
                    // tried for the same requested slot.
                    if (a.tryOnNext(i)) {
                        e++;
                    }

                    i++;
                }

                if (i == f) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }

                r = get();
                if (e == r) {
                    index = i;
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    e = 0L;
                }
            }
        }
    }

}
