/*
 * Maps each upstream item to a SingleSource and keeps only the latest one. A new item disposes the
 * running inner source before the next is subscribed, so a result that was not yet emitted is
 * dropped. Upstream is requested without limit, and each inner result waits in its InnerSubscriber
 * until drain finds downstream demand. onNext, innerError, drain and cancel share the inner
 * reference, where the CANCELLED sentinel blocks any further inner subscriptions. Without
 * delayErrors the first error tears everything down and is delivered at once. With it, the error
 * waits until upstream is done and no inner remains.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSingleOperator<T, R> extends Flowable<R> {
    public final Flowable<T> source;
    public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;
    public final boolean delayErrors;

    public FlatMapSingleOperator(Flowable<T> source, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {
        this.source.subscribe(new FlatMapSingleSubscriber<>(s, this.mapper, this.delayErrors));
    }

    /**
     * The inherited AtomicInteger value is the drain work counter: zero means no thread is
     * draining, and higher values count calls that arrived during a drain.
     */
    public static final class FlatMapSingleSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        /**
         * Sentinel put into inner once the operator terminates. Its parent is null and it is never
         * subscribed; it only signals the CAS loop in onNext to stop.
         */
        public static final InnerSubscriber<Object> CANCELLED = new InnerSubscriber<>(null);
        public static final long serialVersionUID = -5402190102429853762L;
        public final Subscriber<? super R> downstream;
        public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;
        /**
         * Holds the current inner subscriber. The value is null when none is pending or its item
         * has been emitted, and CANCELLED after termination.
         */
        public final AtomicReference<InnerSubscriber<R>> inner;
        public final ThrowableHolder errors;
        /**
         * Downstream demand added up by request; BackpressureHelper.add caps the sum at
         * Long.MAX_VALUE rather than overflowing.
         */
        public final AtomicLong requested;
        public volatile boolean done;
        public volatile boolean cancelled;
        public final boolean delayErrors;
        public Subscription upstream;
        /**
         * Number of items sent downstream. It is touched only by the draining thread and compared
         * with requested to tell whether demand remains.
         */
        public long emitted;

        public FlatMapSingleSubscriber(Subscriber<? super R> actual, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayError) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayError;
            this.errors = new ThrowableHolder();
            this.requested = new AtomicLong();
            this.inner = new AtomicReference<>();
        }

        /**
         * Stores CANCELLED for good, so no later onNext can install an inner. The previous inner
         * is disposed unless it already was the sentinel.
         */
        public void disposeInner() {
            InnerSubscriber<R> current = this.inner.getAndSet((InnerSubscriber) CANCELLED);
            if (current != null && current != CANCELLED) {
                current.dispose();
            }
        }

        public void drain() {
            // Only one thread drains at a time; others just bump the missed counter.
            if (getAndIncrement() == 0) {
                Subscriber<? super R> s = this.downstream;
                ThrowableHolder e = this.errors;
                AtomicReference<InnerSubscriber<R>> ref = this.inner;
                AtomicLong r = this.requested;
                // Local copy of emitted, written back only when the loop is about to pause.
                long emitted = this.emitted;
                int missed = 1;
                while (!this.cancelled) {
                    // Without delayErrors a recorded error ends the stream at once, even if an
                    // item is waiting.
                    if (e.get() != null && !this.delayErrors) {
                        Throwable ex = e.getCause();
                        s.onError(ex);
                        return;
                    }
                    boolean d = this.done;
                    InnerSubscriber<R> current = ref.get();
                    boolean empty = current == null;
                    // Completes only after upstream is done and no inner is pending or holding an
                    // item. With delayErrors, the stored error is delivered here instead.
                    if (d && empty) {
                        Throwable ex2 = e.getCause();
                        if (ex2 != null) {
                            s.onError(ex2);
                        } else {
                            s.onComplete();
                        }
                        return;
                    } else if (empty || current.item == null || emitted == r.get()) {
                        this.emitted = emitted;
                        // Subtracts the passes handled so far. A nonzero result means another
                        // drain call arrived meanwhile, so the loop runs again.
                        missed = addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                    } else {
                        // Clears the slot before emitting so the same item is not sent twice.
                        // compareAndSet leaves a newer inner alone if onNext installed one
                        // meanwhile.
                        ref.compareAndSet(current, null);
                        s.onNext(current.item);
                        emitted++;
                    }
                }
            }
        }

        /**
         * Acts only if sender is still the current inner. Errors from a replaced or cancelled
         * inner, and causes that errors refuses, go to RxJavaPlugins.onError instead of
         * downstream.
         */
        public void innerError(InnerSubscriber<R> sender, Throwable ex) {
            if (this.inner.compareAndSet(sender, null)) {
                if (!this.errors.setCause(ex)) {
                    RxJavaPlugins.onError(ex);
                    return;
                }
                if (!this.delayErrors) {
                    this.upstream.cancel();
                    disposeInner();
                }
                drain();
                return;
            }
            RxJavaPlugins.onError(ex);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
                // Demand limits only the emission of inner results, because each new item replaces
                // the one pending.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            // cancelled stops the drain loop, and disposeInner leaves CANCELLED so a racing onNext
            // will not subscribe another inner.
            this.upstream.cancel();
            disposeInner();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // A cause refused by errors goes to RxJavaPlugins. Without delayErrors the inner is
            // disposed first, so drain delivers the error right away.
            if (this.errors.setCause(t)) {
                if (!this.delayErrors) {
                    disposeInner();
                }
                this.done = true;
                drain();
                return;
            }
            RxJavaPlugins.onError(t);
        }

        @Override
        public void onNext(T t) {
            SingleSource<? extends R> ms;
            // A new item replaces the currently running inner source.
            InnerSubscriber<R> current = this.inner.get();
            if (current != null) {
                current.dispose();
            }
            // A throwing mapper or a null result cancels upstream and marks inner CANCELLED before
            // the error is reported; throwIfFatal rethrows fatal errors instead.
            try {
                SingleSource<? extends R> apply = this.mapper.apply(t);
                ObjectHelper.requireNonNull(apply, "The mapper returned a null SingleSource");
                ms = apply;
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                this.upstream.cancel();
                this.inner.getAndSet((InnerSubscriber) CANCELLED);
                onError(ex);
                return;
            }
            InnerSubscriber<R> nis = new InnerSubscriber<>(this);
            // Installs the new inner unless the operator was cancelled meanwhile. Subscription
            // happens only after installation, so drain and innerError can match its result
            // against inner.
            do {
                current = this.inner.get();
                if (current == CANCELLED) {
                    return;
                }
            } while (!this.inner.compareAndSet(current, nis));
            ms.subscribe(nis);
        }

        @Override
        public void request(long n) {
            // Adds to demand, then drains so that an item already waiting is emitted.
            BackpressureHelper.add(this.requested, n);
            drain();
        }

        /**
         * The inherited AtomicReference holds the Single's Disposable. Through DisposableHelper,
         * calling dispose before onSubscribe also disposes the Disposable that arrives later.
         */
        public static final class InnerSubscriber<R> extends AtomicReference<Disposable> implements SingleObserver<R> {
            public static final long serialVersionUID = 8042919737683345351L;
            public final FlatMapSingleSubscriber<?, R> parent;
            /**
             * volatile so that drain on another thread sees the stored result; null means no
             * result yet.
             */
            public volatile R item;

            public InnerSubscriber(FlatMapSingleSubscriber<?, R> parent) {
                this.parent = parent;
            }

            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                this.parent.innerError(this, e);
            }

            @Override
            public void onSuccess(R t) {
                // The result is stored, not emitted, so drain can hold it until downstream has
                // demand.
                this.item = t;
                this.parent.drain();
            }
        }
    }
}
