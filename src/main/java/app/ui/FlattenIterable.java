/*
 * Turns a single upstream value into a backpressured stream of items. When the value arrives, the
 * mapper maps it to an Iterable, and the items are emitted only as fast as downstream requests
 * them. onSuccess and request both call drain. The inherited atomic counter ensures that one
 * thread emits at a time, and the requested counter tracks outstanding demand. The subscriber also
 * serves as the downstream subscription and supports synchronous fusion, in which downstream pulls
 * items with poll.
 */
package app.ui;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import androidx.annotation.Nullable;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public final class FlattenIterable<T, R> extends Flowable<R> {

    public final SingleSource<T> source;

    public final ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper;

    public FlattenIterable(SingleSource<T> source,
                                        ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {
        // Each downstream subscriber gets its own FlattenIterableSubscriber, so iteration state is
        // never shared between subscribers.
        source.subscribe(new FlattenIterableSubscriber<>(s, mapper));
    }

    public static final class FlattenIterableSubscriber<T, R> extends UnofferableAtomicCounter<R>
            implements SingleObserver<T> {

        public static final long serialVersionUID = -8938804753851907758L;

        public final Subscriber<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper;

        /**
         * Accumulates downstream demand. BackpressureHelper.add saturates at Long.MAX_VALUE
         * instead of overflowing.
         */
        public final AtomicLong requested;

        public Disposable upstream;

        /**
         * Stays null until onSuccess finds a non-empty iterable. It is volatile because the
         * upstream thread writes it while drain may read it on the request thread.
         */
        public volatile Iterator<? extends R> current;

        public volatile boolean cancelled;

        public boolean outputFused;

        public FlattenIterableSubscriber(Subscriber<? super R> downstream,
                                  ThrowingFunction<? super T, ? extends Iterable<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                // Passes this as the subscription, so downstream request and cancel calls reach
                // this object.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            Iterator<? extends R> iterator;
            boolean has;
            try {
                // The mapper call and the first hasNext are both inside try, so any exception they
                // throw goes to onError instead of escaping.
                iterator = mapper.apply(value).iterator();

                has = iterator.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            // An empty iterable completes at once without any onNext, and current stays null.
            if (!has) {
                downstream.onComplete();
                return;
            }

            // current must be set before drain so that the drain pass sees the iterator.
            current = iterator;

            drain();
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void request(long n) {
            // validate rejects n <= 0, so a bad request never changes demand.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            // The drain loops check this flag between emissions.
            cancelled = true;
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        // Emits as many items as requested; only one thread drains at a time, others just count as missed.
        public void drain() {
            // A nonzero previous value means another drain is active. The increment records a
            // missed pass, which that drain picks up through addAndGet.
            if (getAndIncrement() != 0) {
                return;
            }

            Subscriber<? super R> a = downstream;
            Iterator<? extends R> it = current;

            // In fused mode, onNext(null) only signals that items are ready, and downstream then
            // pulls them through poll.
            if (outputFused && it != null) {
                a.onNext(null);
                a.onComplete();
                return;
            }

            // Example: if request arrives mid-emission, the counter goes from 1 to 2.
            // addAndGet(-1) then returns 1, so the loop runs again with fresh demand.
            int missed = 1;
            for (;;) {
                if (it != null) {
                    long r = requested.get();
                    // Demand of Long.MAX_VALUE means unbounded, so consumeAll emits without
                    // request accounting.
                    if (r == Long.MAX_VALUE) {
                        consumeAll(a, it);
                        return;
                    }
                    long e = 0L;

                    while (e != r) {
                        if (cancelled) {
                            return;
                        }

                        R v;

                        try {
                            // A null element becomes a NullPointerException delivered through
                            // onError.
                            v = ObjectHelper.requireNonNull(it.next(), "The iterator returned a null value");
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            a.onError(ex);
                            return;
                        }

                        a.onNext(v);

                        // Cancellation can happen inside onNext, so the flag is checked again
                        // before counting.
                        if (cancelled) {
                            return;
                        }

                        e++;

                        boolean b;

                        try {
                            b = it.hasNext();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            a.onError(ex);
                            return;
                        }

                        // Exhaustion completes the stream and returns before the produced
                        // accounting is done.
                        if (!b) {
                            a.onComplete();
                            return;
                        }
                    }

                    // Subtracts the items emitted. Example: with r = 5 and ten items, five are
                    // emitted and demand drops to 0; a later request(3) emits three more.
                    if (e != 0L) {
                        BackpressureHelper.produced(requested, e);
                    }
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
                // it is null when a request drained before onSuccess, so current is read again on
                // the next pass.
                if (it == null) {
                    it = current;
                }
            }
        }

        // Unbounded demand: emits everything without request accounting.
        public void consumeAll(Subscriber<? super R> a, Iterator<? extends R> it) {
            for (;;) {
                if (cancelled) {
                    return;
                }

                R v;

                try {
                    v = it.next();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    a.onError(ex);
                    return;
                }

                a.onNext(v);

                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    a.onError(ex);
                    return;
                }

                if (!b) {
                    a.onComplete();
                    return;
                }
            }
        }

        // Only synchronous fusion (mode bit 2) is supported.
        @Override
        public int requestFusion(int mode) {
            // Returning 0 refuses fusion, so downstream keeps the regular request and onNext path.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @Nullable
        @Override
        public R poll() throws Exception {
            // Once the last element is taken, current becomes null. isEmpty then turns true and
            // the next poll returns null.
            Iterator<? extends R> it = current;

            if (it != null) {
                R v = ObjectHelper.requireNonNull(it.next(), "The iterator returned a null value");

                if (!it.hasNext()) {
                    current = null;
                }
                return v;
            }
            return null;
        }

        @Override
        public boolean isEmpty() {
            return current == null;
        }

        @Override
        public void clear() {
            current = null;
        }
    }
}
